/*
 * Adapts a wrapped continuation to the job base class, forwarding a finished state as a result.
 * Plain resumes go straight to the wrapped continuation, while dispatchResume routes through its
 * intercepted form.
 */
package app.coroutine;

import context.Context;
import context.Resumable;
import continuation.CallerFrame;
import continuation.Continuation;
import interception.ContinuationUtils;
import job.CompletionStates;
import job.ContinuationBase;

public class ResumableContinuation extends ContinuationBase implements CallerFrame {
    public final Continuation continuation;

    public ResumableContinuation(Context context, Continuation continuation) {
        super(context, true);
        this.continuation = continuation;
    }

    @Override
    public final boolean isDispatchNeeded() {
        // Always reports that dispatch is needed, whatever the context.
        return true;
    }

    @Override
    public void onResumed(Object state) {
        // The completion state is converted to a result before it reaches the wrapped
        // continuation.
        continuation.resumeWith(CompletionStates.toResult(state));
    }

    @Override
    public final CallerFrame getCallerFrame() {
        // The caller frame is the wrapped continuation only when it is a CallerFrame; otherwise
        // there is none.
        return !(continuation instanceof CallerFrame) ? null : (CallerFrame) continuation;
    }

    // Resumes through the intercepted continuation so the result is dispatched.
    @Override
    public void dispatchResume(Object state) {
        Resumable intercepted = ContinuationUtils.intercepted(continuation);
        EventDispatcher.dispatch(CompletionStates.toResult(state), intercepted);
    }
}

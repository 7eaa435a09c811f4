// Stand-in for the coroutine library's coroutine base (library piece), written from its callers.
package job;

import context.Context;
import continuation.Continuation;

public abstract class ContinuationBase implements Continuation {
    public final Context context;
    public Object state;
    /**
     * active is ignored, and the library's coroutine context also holds the coroutine itself.
     */
    public ContinuationBase(Context parentContext, boolean active) {
        this.context = parentContext;
    }
    public Context getContext() { return context; }
    public boolean isDispatchNeeded() { return false; }
    public void resumeWith(Object result) {
        state = CompletionStates.toState(result);
        if (isDispatchNeeded()) dispatchResume(state);
        else onResumed(state);
    }
    public void onResumed(Object state) {
    }
    public void dispatchResume(Object state) { onResumed(state); }
}

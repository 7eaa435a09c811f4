// Stand-in for the coroutine library's completion states (library piece), written from its callers.
package job;

import kotlin.ResultKt;

public final class CompletionStates {
    public static final class Exceptional {
        public final Throwable cause;
        public Exceptional(Throwable cause) { this.cause = cause; }
    }
    public static Object toResult(Object state) {
        return state instanceof Exceptional ? ResultKt.createFailure(((Exceptional) state).cause) : state;
    }
    public static Object toState(Object result) {
        Throwable cause = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        return cause != null ? new Exceptional(cause) : result;
    }
}

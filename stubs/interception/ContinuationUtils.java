// Stand-in for the coroutine library's interception (library piece), written from its callers.
package interception;

import context.Element;
import context.Key;
import context.Resumable;
import continuation.Continuation;

public final class ContinuationUtils {
    public static final Key KEY = new Key() {
    };
    public interface Interceptor extends Element {
        Resumable interceptContinuation(Continuation continuation);
    }
    public static Resumable intercepted(Continuation continuation) {
        Element element = continuation.getContext().get(KEY);
        return element instanceof Interceptor ? ((Interceptor) element).interceptContinuation(continuation) : continuation;
    }
}

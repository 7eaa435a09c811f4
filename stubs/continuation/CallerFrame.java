// Stand-in for the coroutine library's stack frame (library piece), written from its callers.
package continuation;

public interface CallerFrame {
    CallerFrame getCallerFrame();
}

// Stand-in for the coroutine library's resumable continuation (library piece), written from its callers.
package context;

public interface Resumable {
    void resumeWith(Object result);
}

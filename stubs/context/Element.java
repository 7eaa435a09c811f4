// Stand-in for the coroutine library's context element (library piece), written from its callers.
package context;

public interface Element extends Context {
    Key getKey();
}

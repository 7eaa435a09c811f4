// Stand-in for the coroutine library's context key (library piece), written from its callers.
package context;

public interface Key {
}

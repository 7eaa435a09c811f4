// Stand-in for the coroutine library's thread-context value (library piece), written from its callers.
package values;

public final class Value {
    public final Object data;
    public Value(Object data) { this.data = data; }
    public String toString() { return String.valueOf(data); }
}

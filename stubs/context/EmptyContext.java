// Stand-in for the coroutine library's empty context (library piece), written from its callers.
package context;

import kotlin.jvm.functions.Function2;

public final class EmptyContext implements Context {
    public static final EmptyContext instance = new EmptyContext();
    private EmptyContext() {
    }
    public Element get(Key key) { return null; }
    public Object fold(Object initial, Function2 operation) { return initial; }
    public Context plus(Context context) { return context; }
    public Context minusKey(Key key) { return this; }
    public String toString() { return "EmptyCoroutineContext"; }
}

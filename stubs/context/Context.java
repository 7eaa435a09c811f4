// Stand-in for the coroutine library's context (library piece), written from its callers.
package context;

import kotlin.jvm.functions.Function2;

public interface Context {
    Element get(Key key);
    Object fold(Object initial, Function2 operation);
    Context plus(Context context);
    Context minusKey(Key key);
}

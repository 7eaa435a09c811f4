// Stand-in for the coroutine library's context composition (library piece), written from its callers.
package composition;

import context.Context;
import context.Element;
import context.EmptyContext;
import context.Key;
import kotlin.jvm.functions.Function2;

public final class ContextUtils {
    public static Context defaultPlus(Context left, Context right) {
        if (right == EmptyContext.instance) return left;
        // Each right element replaces any left element with its key; unlike Kotlin's
        // CoroutineContext.plus, a ContinuationInterceptor is not moved to the end.
        return (Context) right.fold(left, (acc, element) -> {
            Context removed = ((Context) acc).minusKey(((Element) element).getKey());
            return removed == EmptyContext.instance ? element : new Combined(removed, (Element) element);
        });
    }
    public static final class Combined implements Context {
        public final Context left;
        public final Element element;
        public Combined(Context left, Element element) {
            this.left = left;
            this.element = element;
        }
        public Element get(Key key) { return element.getKey().equals(key) ? element : left.get(key); }
        public Object fold(Object initial, Function2 operation) {
            return operation.invoke(left.fold(initial, operation), element);
        }
        public Context plus(Context context) { return defaultPlus(this, context); }
        public Context minusKey(Key key) {
            if (element.get(key) != null) return left;
            Context rest = left.minusKey(key);
            return rest == left ? this : rest == EmptyContext.instance ? element : new Combined(rest, element);
        }
    }
}

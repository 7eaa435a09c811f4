// Stand-in for the collections library's Iterables helper (library piece), written from its callers.
package collect;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class Iterables {
    private Iterables() {
    }

    public static Object getFirst(Iterable<?> iterable, Object defaultValue) {
        Iterator<?> it = iterable.iterator();
        return it.hasNext() ? it.next() : defaultValue;
    }

    public static Object getLast(Iterable<?> iterable) {
        if (iterable instanceof List) {
            List<?> list = (List<?>) iterable;
            if (list.isEmpty()) throw new NoSuchElementException();
            return list.get(list.size() - 1);
        }
        Iterator<?> it = iterable.iterator();
        Object last = it.next();
        while (it.hasNext()) last = it.next();
        return last;
    }
}

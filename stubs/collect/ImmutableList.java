// Stand-in for the collections library's immutable list (library piece), written from its callers.
package collect;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;
import java.util.ListIterator;

public abstract class ImmutableList extends AbstractList<Object> {
    public static final ListIterator<Object> EMPTY_ITR = Collections.emptyListIterator();

    public static ImmutableList copyOf(Collection<?> elements) {
        if (elements instanceof ImmutableList) return (ImmutableList) elements;
        // Null elements pass through here, while Guava's copyOf throws NullPointerException on
        // them.
        Object[] array = elements.toArray();
        return array.length == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(array);
    }
}

// Stand-in for the collections library's immutable list (library piece).
package collect;

import java.util.AbstractList;

public final class FixedList extends AbstractList<Object> {
    private final Object[] items;

    FixedList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}

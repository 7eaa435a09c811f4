// Stand-in for the collections library's immutable list (library piece), written from its callers.
package collect;

import java.util.AbstractList;

public final class TaskResult extends AbstractList<Object> {
    private final Object[] items;

    TaskResult(Object[] items) {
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

// Stand-in for the collections library's immutable list builder (library piece).
package collect;

import java.util.ArrayList;

public final class ListBuilder {
    private final ArrayList<Object> items;

    ListBuilder(int size) {
        items = new ArrayList<>(size);
    }

    public ListBuilder add(Object item) {
        // Null items are accepted here; Guava's builder throws NullPointerException.
        items.add(item);
        return this;
    }

    public FixedList build() {
        return new FixedList(items.toArray());
    }
}

// Stand-in for the collections library's immutable list factory methods (library piece).
package collect;

public final class ListFactory {
    public static ListBuilder builderWithSize(int size) {
        return new ListBuilder(size);
    }

    public static FixedList copyOf(Object[] items) {
        // Nulls are kept here; Guava's copyOf throws on them.
        return new FixedList(items.clone());
    }

    public static FixedList check(FixedList list) {
        for (Object o : list) if (o == null) throw new NullPointerException("null element");
        return list;
    }
}

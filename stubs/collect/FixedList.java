// Stand-in for the collections library's immutable list (library piece).
package collect;

public final class FixedList extends RegularImmutableList {
    FixedList(Object[] items) {
        super(items);
    }
}

// Stand-in for the collections library's array-backed immutable list (library piece), written from its callers.
package collect;

public class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0]);
    private final Object[] array;

    RegularImmutableList(Object[] array) {
        this.array = array;
    }

    @Override
    public Object get(int index) {
        return array[index];
    }

    @Override
    public int size() {
        return array.length;
    }
}

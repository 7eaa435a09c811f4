// Stand-in for the collection library's ArrayMap (library piece), written from its callers.
package collection;

public class ArrayMap extends SimpleArrayMap {
    public ArrayMap(int capacity) {
        super(capacity);
    }
}

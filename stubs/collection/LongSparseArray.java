// Stand-in for the collection library's LongSparseArray (library piece), backed by the platform one.
package collection;

public class LongSparseArray extends android.util.LongSparseArray<Object> {
}

// Stand-in for the core library's simple object pool (library piece).
package pooling;

public class Pool {
    private final Object[] items;
    private int size;

    public Pool(int maxSize) {
        // A size below one is accepted here; the library's pool throws.
        items = new Object[maxSize];
    }

    public synchronized Object acquire() {
        if (size == 0) return null;
        Object o = items[--size];
        items[size] = null;
        return o;
    }

    public synchronized boolean release(Object o) {
        for (int i = 0; i < size; i++) if (items[i] == o) throw new IllegalStateException("Already in the pool!");
        if (size == items.length) return false;
        items[size++] = o;
        return true;
    }
}

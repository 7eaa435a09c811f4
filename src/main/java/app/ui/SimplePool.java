// Stand-in for the core library's simple object pool (library piece; in app.ui because EmojiMetadataRepo names it unimported).
package app.ui;

public final class SimplePool {
    private final Object[] pool;

    public SimplePool(int maxPoolSize) {
        // Rejects zero or negative sizes, which would leave no room in the array.
        if (maxPoolSize <= 0) throw new IllegalArgumentException("The max pool size must be > 0");
        pool = new Object[maxPoolSize];
    }
}

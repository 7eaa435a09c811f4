// Stand-in for the disk cache library's cache entry (library piece), written from its callers.
package disk;

public final class CacheEntry {
    public final int valueCount;

    public CacheEntry(int valueCount) {
        this.valueCount = valueCount;
    }
}

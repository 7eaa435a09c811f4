// Stand-in for the media engine's cache disk store (library piece), written from its callers.
package cache;

import java.io.File;

public interface DiskStore {
    File getCacheFile(keys.CacheKey key);

    void onDone();
}

// Stand-in for the media engine's cache key (library piece), written from its callers.
package keys;

public class CacheKey {
}

// Stand-in for the image library's cache key (library piece), written from its callers.
package cache;

public interface Key {
}

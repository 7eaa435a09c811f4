// Stand-in for the danmaku library's drawing-cache policy (library piece), written from its callers.
package danmaku;

public final class CachingPolicy {
    public static final CachingPolicy DEFAULT = new CachingPolicy();
}

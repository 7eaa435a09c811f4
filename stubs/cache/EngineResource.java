// Stand-in for the image library's engine resource wrapper (library piece), written from its callers.
package cache;

public final class EngineResource {
    public final Object resource;
    public final boolean isCacheable;
    public final Key key;

    /**
     * isRecyclable and listener are dropped here; Glide's EngineResource keeps both for release.
     */
    public EngineResource(Object resource, boolean isCacheable, boolean isRecyclable, Key key, ResourceListener listener) {
        this.resource = resource;
        this.isCacheable = isCacheable;
        this.key = key;
    }
}

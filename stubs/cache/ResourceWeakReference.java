// Stand-in for the image library's weak reference to an active resource (library piece), written from its callers.
package cache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ResourceWeakReference extends WeakReference<EngineResource> {
    public final Key key;
    public final boolean isCacheable;
    public Object resource;

    public ResourceWeakReference(Key key, EngineResource referent, ReferenceQueue<? super EngineResource> queue) {
        super(referent, queue);
        this.key = key;
        this.isCacheable = referent.isCacheable;
        // Glide also requires active-resource retention before keeping the resource; this stub
        // keeps it whenever cacheable.
        this.resource = referent.isCacheable ? referent.resource : null;
    }
}

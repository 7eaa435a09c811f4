// Stand-in for the image library's size-bounded pool (library piece), written from its callers.
package pool;

import com.bumptech.glide.manager.BoundedPool;

public class SizedPool extends BoundedPool {
    public SizedPool(int maxSize) {
        super(maxSize);
    }
}

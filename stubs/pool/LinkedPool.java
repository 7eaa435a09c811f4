// Stand-in for the image library's unbounded linked pool (library piece), written from its callers.
package pool;

import com.bumptech.glide.manager.BoundedPool;

public class LinkedPool extends BoundedPool {
    public LinkedPool() {
        super(Integer.MAX_VALUE);
    }
}

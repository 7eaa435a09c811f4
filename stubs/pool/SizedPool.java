// Stand-in for the image library's size-bounded pool (library piece), written from its callers.
package pool;

import com.bumptech.glide.manager.OoOo0oOoO0Oo0Oo0_2;

public class SizedPool extends OoOo0oOoO0Oo0Oo0_2 {
    public SizedPool(int maxSize) {
        super(maxSize);
    }
}

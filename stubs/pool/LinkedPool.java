// Stand-in for the image library's unbounded linked pool (library piece), written from its callers.
package pool;

import com.bumptech.glide.manager.OoOo0oOoO0Oo0Oo0_2;

public class LinkedPool extends OoOo0oOoO0Oo0Oo0_2 {
    public LinkedPool() {
        super(Integer.MAX_VALUE);
    }
}

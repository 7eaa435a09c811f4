// Stand-in for the image library's lifecycle listener (library piece).
package com.bumptech.glide.manager;

public interface LifecycleListener {
    /**
     * Glide's listener also declares onStop and onDestroy.
     */
    void onStart();
}

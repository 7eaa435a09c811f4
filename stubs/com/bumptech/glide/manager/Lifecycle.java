// Stand-in for the image library's lifecycle (library piece): listeners are added and removed.
package com.bumptech.glide.manager;

public interface Lifecycle {
    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);
}

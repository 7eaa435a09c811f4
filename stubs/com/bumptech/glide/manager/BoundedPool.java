// Stand-in for the image loader's bounded object pool and its name helper (library piece), written from its callers.
package com.bumptech.glide.manager;

import java.util.ArrayDeque;

public class BoundedPool {
    public final int maxSize;
    public final ArrayDeque<Object> pool = new ArrayDeque<>();

    public BoundedPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public void clearMemory() {
        pool.clear();
    }

    public static String trimToEmpty(String s) {
        return s == null ? "" : s.trim();
    }
}

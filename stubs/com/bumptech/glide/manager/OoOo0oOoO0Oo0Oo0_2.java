// Stand-in for the image loader's bounded object pool and its name helper (library piece), written from its callers.
package com.bumptech.glide.manager;

import java.util.ArrayDeque;

public class OoOo0oOoO0Oo0Oo0_2 {
    public final int maxSize;
    public final ArrayDeque<Object> pool = new ArrayDeque<>();

    public OoOo0oOoO0Oo0Oo0_2(int maxSize) {
        this.maxSize = maxSize;
    }

    public void oOoOoOoOoOoOoO0o() {
        pool.clear();
    }

    public static String oOoO0OoO0oOo0oOo(String s) {
        return s == null ? "" : s.trim();
    }
}

// Stand-in for the image library's input stream rewinder (library piece): buffers the source and marks its start.
package com.bumptech.glide.load.data;

import bitmap.BufferedStream;

import common.SourceStream;

import memory.ArrayPool;

public final class OoOo0oO0o0o0oOo0 {
    public final BufferedStream OoOo0oO0o0o0oOo0;

    public OoOo0oO0o0o0oOo0(SourceStream stream, ArrayPool pool) {
        OoOo0oO0o0o0oOo0 = new BufferedStream(stream, pool);
        OoOo0oO0o0o0oOo0.mark(5242880);
    }
}

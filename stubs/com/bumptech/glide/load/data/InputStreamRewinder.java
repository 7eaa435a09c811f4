// Stand-in for the image library's input stream rewinder (library piece): buffers the source and marks its start.
package com.bumptech.glide.load.data;

import bitmap.BufferedStream;

import common.SourceStream;

import memory.ArrayPool;

public final class InputStreamRewinder {
    public final BufferedStream bufferedStream;

    public InputStreamRewinder(SourceStream stream, ArrayPool pool) {
        bufferedStream = new BufferedStream(stream, pool);
        bufferedStream.mark(5242880);
    }
}

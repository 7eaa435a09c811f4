// Stand-in for the media engine's audio decoder output buffer (library piece), written from its callers.
package androidx.media3.decoder;

import java.nio.ByteBuffer;

public class SimpleDecoderOutputBuffer extends decoder.OutputBuffer {
    public ByteBuffer data;
}

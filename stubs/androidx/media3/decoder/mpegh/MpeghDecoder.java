// Stand-in for the media engine's MPEG-H audio decoder (no native code: keeps only its output-buffer pool) (library piece), written from its callers.
package androidx.media3.decoder.mpegh;

import androidx.media3.decoder.SimpleDecoderOutputBuffer;

import java.util.ArrayDeque;

public class MpeghDecoder {
    public final ArrayDeque<SimpleDecoderOutputBuffer> availableOutputs = new ArrayDeque<>();

    public static void releaseOutputBuffer(MpeghDecoder decoder, SimpleDecoderOutputBuffer buffer) {
        buffer.timeUs = 0;
        if (buffer.data != null) buffer.data.clear();
        decoder.availableOutputs.add(buffer);
    }
}

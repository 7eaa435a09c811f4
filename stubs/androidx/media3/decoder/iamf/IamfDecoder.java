// Stand-in for the media engine's IAMF audio decoder (no native code: keeps only its output-buffer pool) (library piece), written from its callers.
package androidx.media3.decoder.iamf;

import androidx.media3.decoder.SimpleDecoderOutputBuffer;

import java.util.ArrayDeque;

public class IamfDecoder {
    public final ArrayDeque<SimpleDecoderOutputBuffer> availableOutputs = new ArrayDeque<>();

    public void releaseOutputBuffer(SimpleDecoderOutputBuffer buffer) {
        buffer.timeUs = 0;
        if (buffer.data != null) buffer.data.clear();
        availableOutputs.add(buffer);
    }
}

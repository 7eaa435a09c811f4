// Stand-in for the media engine's AV1 video decoder (no native code: keeps only its output-buffer pool) (library piece), written from its callers.
package androidx.media3.decoder.av1;

import androidx.media3.decoder.VideoDecoderOutputBuffer;

import java.util.ArrayDeque;

public class Gav1Decoder {
    public final ArrayDeque<VideoDecoderOutputBuffer> availableOutputs = new ArrayDeque<>();

    public void releaseOutputBuffer(VideoDecoderOutputBuffer buffer) {
        buffer.timeUs = 0;
        buffer.data = null;
        availableOutputs.add(buffer);
    }
}

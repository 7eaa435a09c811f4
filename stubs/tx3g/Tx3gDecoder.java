// Stand-in for the media engine's 3GPP timed text parser (library piece): a 16-bit length then UTF-8 (or UTF-16 with BOM) text; style defaults are not applied.
package tx3g;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import core.Consumer;

import subrip.SubripDecoder;

import subtitle.CuesWithTiming;
import subtitle.OutputOptions;
import subtitle.SubtitleParser;

import text.Cue;

public class Tx3gDecoder implements SubtitleParser {
    public final List<byte[]> initializationData;

    public Tx3gDecoder(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }

    @Override
    public void parse(byte[] data, int offset, int length, OutputOptions options, Consumer output) {
        int n = ByteBuffer.wrap(data, offset, length).getShort() & 0xFFFF;
        List<Cue> cues = new ArrayList<>();
        if (n > 0) {
            // Only a big-endian byte order mark selects UTF-16; the media engine also accepts the
            // little-endian one.
            boolean utf16 = n >= 2 && (data[offset + 2] & 0xFF) == 0xFE && (data[offset + 3] & 0xFF) == 0xFF;
            String text = new String(data, offset + 2, n, utf16 ? StandardCharsets.UTF_16 : StandardCharsets.UTF_8);
            float unset = -3.4028235E38f;
            cues.add(SubripDecoder.cue(text, null, unset, unset, unset, unset));
        }
        output.accept(new CuesWithTiming(SubripDecoder.TIME_UNSET, SubripDecoder.TIME_UNSET, cues));
    }
}

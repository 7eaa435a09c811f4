// Stand-in for the media engine's MP4-embedded WebVTT parser (library piece): the "payl" text of each "vttc" box.
package mp4;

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

public class Mp4VttDecoder implements SubtitleParser {
    public final int kind;

    public Mp4VttDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void parse(byte[] data, int offset, int length, OutputOptions options, Consumer output) {
        ByteBuffer b = ByteBuffer.wrap(data, offset, length);
        List<Cue> cues = new ArrayList<>();
        float unset = -3.4028235E38f;
        while (b.remaining() >= 8) {
            int size = b.getInt(), type = b.getInt(), end = b.position() + size - 8;
            while (type == 0x76747463 && b.position() < end) {
                int inner = b.getInt(), innerType = b.getInt();
                byte[] payload = new byte[inner - 8];
                b.get(payload);
                // Only the raw payl text becomes a cue here; the media engine's parser also
                // applies sttg settings and WebVTT markup.
                if (innerType == 0x7061796c) cues.add(SubripDecoder.cue(new String(payload, StandardCharsets.UTF_8), null, unset, unset, unset, unset));
            }
            b.position(end);
        }
        output.accept(new CuesWithTiming(SubripDecoder.TIME_UNSET, SubripDecoder.TIME_UNSET, cues));
    }
}

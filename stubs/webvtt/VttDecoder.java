// Stand-in for the media engine's WebVTT parser (library piece): a "WEBVTT" header, then timed cue blocks.
package webvtt;

import java.nio.charset.StandardCharsets;

import core.Consumer;

import subrip.SubripDecoder;

import subtitle.OutputOptions;

public class VttDecoder extends SubripDecoder {
    public final int kind;

    public VttDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void parse(byte[] data, int offset, int length, OutputOptions options, Consumer output) {
        String head = new String(data, offset, Math.min(length, 9), StandardCharsets.UTF_8).replace("\uFEFF", "");
        if (!head.startsWith("WEBVTT")) throw new IllegalArgumentException("Expected WEBVTT. Got " + head);
        super.parse(data, offset, length, options, output);
    }
}

// Stand-in for the media engine's SSA/ASS parser (library piece): "Dialogue:" lines read by the latest "Format:" line (initialization data may give it).
package ssa;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import core.Consumer;

import subrip.SubripDecoder;

import subtitle.OutputOptions;
import subtitle.SubtitleParser;

public class SsaDecoder implements SubtitleParser {
    /**
     * Dialogue lines before any Format line are read with this order here; the library skips them.
     */
    private List<String> format = Arrays.asList("layer", "start", "end", "style", "name", "marginl", "marginr", "marginv", "effect", "text");

    public SsaDecoder(List<byte[]> initializationData) {
        if (initializationData != null && !initializationData.isEmpty()) readFormat(new String(initializationData.get(0), StandardCharsets.UTF_8));
    }

    private boolean readFormat(String line) {
        if (!line.startsWith("Format:")) return false;
        format = Arrays.asList(line.substring(7).trim().toLowerCase(Locale.US).split("\\s*,\\s*"));
        return true;
    }

    @Override
    public void parse(byte[] data, int offset, int length, OutputOptions options, Consumer output) {
        for (String line : new String(data, offset, length, StandardCharsets.UTF_8).split("\r?\n")) {
            if (readFormat(line) || !line.startsWith("Dialogue:")) continue;
            String[] v = line.substring(9).split(",", format.size());
            if (v.length != format.size()) continue;
            String text = v[format.indexOf("text")].replaceAll("\\{[^}]*\\}", "").replace("\\N", "\n").replace("\\n", "\n").replace("\\h", "\u00A0");
            // Styles and override positions are dropped here; the library applies them to the
            // cues.
            SubripDecoder.emit(output, SubripDecoder.timeUs(v[format.indexOf("start")]), SubripDecoder.timeUs(v[format.indexOf("end")]), text);
        }
    }
}

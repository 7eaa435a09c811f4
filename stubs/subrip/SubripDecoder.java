// Stand-in for the media engine's SubRip parser (library piece): "a --> b" timed blocks of text; also keeps the text-cue helpers the other parsers share.
package subrip;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import core.Consumer;

import subtitle.CuesWithTiming;
import subtitle.OutputOptions;
import subtitle.SubtitleParser;

import text.Cue;

public class SubripDecoder implements SubtitleParser {
    private static final Pattern TIMING = Pattern.compile("^\\s*(\\S+)\\s*-->\\s*(\\S+)");
    public static final long TIME_UNSET = -9223372036854775807L;

    @Override
    public void parse(byte[] data, int offset, int length, OutputOptions options, Consumer output) {
        // Always decodes as UTF-8; the real parser also reads UTF-16 when a byte order mark says
        // so.
        String[] lines = new String(data, offset, length, StandardCharsets.UTF_8).split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            Matcher m = TIMING.matcher(lines[i]);
            if (!m.find()) continue;
            StringBuilder text = new StringBuilder();
            while (++i < lines.length && !lines[i].trim().isEmpty()) {
                // Strips tags outright, dropping styling and {\anN} placement, which the real
                // parser keeps as spans and cue position.
                text.append(text.length() > 0 ? "\n" : "").append(lines[i].replaceAll("<[^>]*>|\\{\\\\[^}]*\\}", ""));
            }
            emit(output, timeUs(m.group(1)), timeUs(m.group(2)), text);
        }
    }

    public static long timeUs(String time) {
        double seconds = 0;
        for (String part : time.trim().replace(',', '.').split(":")) seconds = seconds * 60 + Double.parseDouble(part);
        return Math.round(seconds * 1_000_000);
    }

    public static Cue cue(CharSequence text, android.graphics.Bitmap bitmap, float position, float line, float size, float height) {
        return new Cue(text, null, null, bitmap, line, bitmap == null ? Integer.MIN_VALUE : 0, bitmap == null ? Integer.MIN_VALUE : 0,
                position, bitmap == null ? Integer.MIN_VALUE : 0, Integer.MIN_VALUE, -3.4028235E38f, size, height, false, 0xFF000000,
                Integer.MIN_VALUE, 0f);
    }

    public static void emit(Consumer output, long startUs, long endUs, CharSequence text) {
        float unset = -3.4028235E38f;
        output.accept(new CuesWithTiming(startUs, endUs - startUs, Collections.singletonList(cue(text, null, unset, unset, unset, unset))));
    }
}

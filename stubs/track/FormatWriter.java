// Stand-in for the media engine's track format hand-off (library piece).
package track;

import extractor.TrackOutput;

import media.FormatBuilder;

public final class FormatWriter {
    public static void write(FormatBuilder builder, TrackOutput output) {
        output.format = builder.build();
    }
}

// Stand-in for the media engine's codec helper (library piece), written from its callers.
package codec;

import items.TrackFormat;

public final class CodecUtil {
    private CodecUtil() {
    }

    public static String getAlternativeMimeType(TrackFormat format) {
        if ("audio/eac3-joc".equals(format.sampleMimeType)) return "audio/eac3";
        if ("video/dolby-vision".equals(format.sampleMimeType)) return "video/hevc";
        return null;
    }
}

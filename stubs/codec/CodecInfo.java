// Stand-in for the media engine's codec description (library piece), written from its callers.
package codec;

import items.TrackFormat;

public class CodecInfo {
    public final String mimeType;
    public final int maxWidth;

    public CodecInfo(String mimeType, int maxWidth) {
        this.mimeType = mimeType;
        this.maxWidth = maxWidth;
    }

    /**
     * Checks width only, while the library also checks codec profile, level and size.
     */
    public boolean isFormatSupported(TrackFormat format, boolean strict) {
        return format.width <= maxWidth && (!strict || format.width > 0);
    }

    public boolean isCompatible(TrackFormat format) {
        String mime = format.sampleMimeType;
        int slash = mime == null ? -1 : mime.indexOf('/');
        return slash > 0 && mimeType.startsWith(mime.substring(0, slash + 1));
    }
}

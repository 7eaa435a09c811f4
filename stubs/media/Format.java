// Stand-in for the media engine's track format (library piece).
package media;

import java.util.List;

public final class Format {
    public final String id, containerMimeType, sampleMimeType, language;
    public final int selectionFlags, accessibilityChannel;
    public final List<byte[]> initializationData;

    public Format(FormatBuilder b) {
        id = b.id;
        containerMimeType = b.containerMimeType;
        sampleMimeType = b.sampleMimeType;
        language = b.language;
        selectionFlags = b.selectionFlags;
        accessibilityChannel = b.accessibilityChannel;
        // Library Format turns a null list empty; this keeps null.
        initializationData = b.initializationData;
    }
}

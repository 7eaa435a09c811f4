// Stand-in for the media engine's track format builder (library piece).
package media;

import java.util.List;

public final class FormatBuilder {
    public String id, containerMimeType, sampleMimeType, language;
    public int selectionFlags, accessibilityChannel = -1;
    public List<byte[]> initializationData;

    public Format build() {
        return new Format(this);
    }
}

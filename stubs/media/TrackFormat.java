// Stand-in for the media engine's track format (library piece), written from its callers.
package media;

import java.util.ArrayList;
import java.util.List;

public class TrackFormat {
    public String mimeType;
    public List<byte[]> initializationData = new ArrayList<>();

    public TrackFormat() {
    }

    public TrackFormat(String mimeType) {
        this.mimeType = mimeType;
    }
}

// Stand-in for the media engine's track format (library piece), written from its callers.
package items;

public class TrackFormat {
    public final String sampleMimeType;
    public final int width;

    public TrackFormat(String sampleMimeType, int width) {
        this.sampleMimeType = sampleMimeType;
        this.width = width;
    }
}

// Stand-in for the media engine's track format (library piece), written from its callers.
package mediaformat;

public class TrackFormat {
    public String sampleMimeType;

    public TrackFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}

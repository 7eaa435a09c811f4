// Stand-in for the media engine's track format with DRM init data (library piece), written from its callers.
package format;

public class TrackFormat {
    public Object drmData;

    public TrackFormat(Object drmData) {
        this.drmData = drmData;
    }
}

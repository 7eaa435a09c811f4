// Stand-in for the media engine's load-error fallback options (library piece), written from its callers.
package loader;

public class FallbackAvailability {
    public final int locations;
    public final int excludedLocations;
    public final int tracks;
    public final int excludedTracks;

    public FallbackAvailability(int locations, int excludedLocations, int tracks, int excludedTracks) {
        this.locations = locations;
        this.excludedLocations = excludedLocations;
        this.tracks = tracks;
        this.excludedTracks = excludedTracks;
    }

    public boolean isAvailable(int type) {
        if (type == 1) {
            return locations - excludedLocations > 1;
        }
        return type == 2 && tracks - excludedTracks > 1;
    }
}

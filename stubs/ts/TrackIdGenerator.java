// Stand-in for the media engine's transport-stream track id generator (library piece).
package ts;

public final class TrackIdGenerator {
    private final String prefix;
    private final int first, increment;
    /**
     * Read directly, unchecked; the real getters throw before generateNewId runs.
     */
    public int trackId = Integer.MIN_VALUE;
    public String formatId;

    public TrackIdGenerator(int programNumber, int first, int increment) {
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.first = first;
        this.increment = increment;
    }

    public void generateNewId() {
        trackId = trackId == Integer.MIN_VALUE ? first : trackId + increment;
        formatId = prefix + trackId;
    }

    public void checkInitialized() {
        if (trackId == Integer.MIN_VALUE) throw new IllegalStateException("generateNewId() must be called first");
    }
}

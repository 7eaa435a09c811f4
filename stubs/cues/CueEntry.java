// Stand-in for the media engine's encoded cue sample (library piece), written from its callers.
package cues;

public class CueEntry {
    public final long timeUs;
    public final byte[] data;

    public CueEntry(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}

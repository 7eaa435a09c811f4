// Stand-in for the media engine's parsed cues with timing (library piece), written from its callers.
package cues;

import java.util.List;

public class CueEvent {
    public final List<CharSequence> cues;
    public final long timeUs;
    public final long durationUs;

    public CueEvent(List<CharSequence> cues, long timeUs, long durationUs) {
        this.cues = cues;
        this.timeUs = timeUs;
        this.durationUs = durationUs;
    }
}

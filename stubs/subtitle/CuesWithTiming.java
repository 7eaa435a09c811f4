// Stand-in for the media engine's timed cue list (library piece), written from its callers.
package subtitle;

import java.util.Collections;
import java.util.List;

import text.Cue;

public final class CuesWithTiming {
    public final long startTimeUs;
    public final long durationUs;
    public final List<Cue> cues;

    public CuesWithTiming(long startTimeUs, long durationUs, List<Cue> cues) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        // This wraps rather than copies, unlike the media engine, so later list changes show
        // through.
        this.cues = Collections.unmodifiableList(cues);
    }
}

// Stand-in for the media engine's subtitle sample queue of a subtitle extractor (library piece), written from its callers.
package cues;

import java.util.ArrayList;

public class CueQueue {
    public final ArrayList<CueEntry> entries = new ArrayList<>();
    public final ArrayList<CueEntry> written = new ArrayList<>();
    public long outputStartTimeUs = -9223372036854775807L;

    public void output(CueEntry entry) {
        written.add(entry);
    }
}

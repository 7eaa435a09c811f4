// Stand-in for the media engine's legacy subtitle (library piece), written from its callers.
package subtitle;

import java.util.List;

import text.Cue;

public interface Subtitle {
    List<Cue> getCues(long timeUs);
}

// Stand-in for the media engine's subtitle decoder output buffer (library piece), written from its callers.
package subtitle;

import java.util.ArrayList;
import java.util.List;

public class SubtitleOutput extends decoder.OutputBuffer implements cues.ViewBase {
    public final List<Object> cues = new ArrayList<>();

    @Override
    public void clear() {
        timeUs = 0;
        cues.clear();
    }
}

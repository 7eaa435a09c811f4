// Stand-in for the media engine's silence-skipping audio processor (library piece), written from its callers.
package audio;

import app.menu.MultiTypeHolder;

public class SilenceSkipper {
    public long skippedDurationUs;
    public final MultiTypeHolder callback;

    public SilenceSkipper(MultiTypeHolder callback) {
        this.callback = callback;
    }
}

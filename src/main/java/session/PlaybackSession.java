/*
 * Pairs a current object, fixed at construction, with an artwork bitmap that stays null until
 * setArtwork replaces it.
 */
package session;

import android.graphics.Bitmap;

public class PlaybackSession {
    private final Object current;
    private Bitmap artwork;

    public PlaybackSession(Object current) {
        this.current = current;
    }

    public Object current() {
        return current;
    }

    public Bitmap getArtwork() {
        return artwork;
    }

    public void setArtwork(Bitmap artwork) {
        this.artwork = artwork;
    }
}

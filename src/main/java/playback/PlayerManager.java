/*
 * Stores a url and a playback position that never drops below 0, so seeking to -500 sets 0.
 */
package playback;

public class PlayerManager {
    public String url;
    private long position;

    public long getPosition() {
        return position;
    }

    public void seekTo(long position) {
        this.position = Math.max(0, position);
    }
}

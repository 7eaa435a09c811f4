// Stand-in for the media engine's audio session callback (library piece), written from its callers.
package player;

public class AudioSessionCallback {
    public final PlayerImpl player;

    public AudioSessionCallback(PlayerImpl player) {
        this.player = player;
    }
}

// Stand-in for the media engine's internal player listener (library piece), written from its callers.
package player;

import render.VideoEventListener;

public class PlayerCallbacks implements VideoEventListener {
    public final PlayerImpl player;

    public PlayerCallbacks(PlayerImpl player) {
        this.player = player;
    }
}

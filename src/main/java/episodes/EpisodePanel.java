/*
 * Owns an episode adapter and the view that shows it; hiding the panel removes that view from
 * layout.
 */
package episodes;

import android.view.View;

public class EpisodePanel {
    public final EpisodeAdapter episodeAdapter = new EpisodeAdapter();
    public final View view;

    public EpisodePanel(View view) {
        this.view = view;
    }

    public void hideEpisodes() {
        view.setVisibility(View.GONE);
    }
}

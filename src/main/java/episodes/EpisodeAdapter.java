/*
 * Keeps the episode list and marks one episode active.
 */
package episodes;

import com.fongmi.android.tv.bean.Episode;

import java.util.ArrayList;
import java.util.List;

public class EpisodeAdapter {
    public final List<Episode> items = new ArrayList<>();
    public boolean keepSelection;

    /**
     * Compares by identity, so only that instance is activated; null clears all of them.
     */
    public void setActivated(Episode episode) {
        for (Episode item : items) item.setActivated(item == episode);
    }
}

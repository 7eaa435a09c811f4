/*
 * Receives the episode chosen by an item click.
 */
package recycler;

import com.fongmi.android.tv.bean.Episode;

public interface EpisodeCallback {
    void onItemClick(Episode episode);
}

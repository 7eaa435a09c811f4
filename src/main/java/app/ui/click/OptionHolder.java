/*
 * A settings row holder that looks up its title text and check mark once by resource id, so
 * binding does not have to search the view tree again.
 */
package app.ui.click;

import android.view.View;
import android.widget.TextView;

import app.task.RecyclerHolder;
import tv.danmaku.ijk.media.player.R;

public class OptionHolder extends RecyclerHolder {
    public final View row;
    public final TextView title;
    public final View check;
    public OptionHolder(View itemView) {
        super(itemView);
        row = itemView;
        title = itemView.findViewById(R.id.exo_text);
        check = itemView.findViewById(R.id.exo_check);
    }
}

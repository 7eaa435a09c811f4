/*
 * A row holder for the reporter's lists whose view forwards taps to a ClickHandler created with
 * kind 2.
 */
package app.ui.click;

import android.view.View;

import app.task.RecyclerHolder;

public class ItemHolder extends RecyclerHolder {
    public final SkipReporter reporter;
    public ItemHolder(SkipReporter reporter, View itemView) {
        super(itemView);
        this.reporter = reporter;
        itemView.setOnClickListener(new ClickHandler(this, 2));
    }
}

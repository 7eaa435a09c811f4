/*
 * Runs an action on a helper object, chosen by kind.
 */
package runnables;

import app.ui.EmojiMetadataRepo;
import binding.RecyclerRootBinding;

public class HelperTask implements Runnable {
    public final Object helper;
    public final int kind;

    public HelperTask(Object helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 3 acts, focusing the recycler reached through helper.primary; other kinds do
        // nothing, and a helper of the wrong type throws ClassCastException.
        if (kind == 3) ((RecyclerRootBinding) ((EmojiMetadataRepo) helper).primary).recycler.requestFocus();
    }
}

/*
 * Implements RootBinding for a screen built on a CustomRecyclerView: getRoot returns root, and the
 * recycler is kept in its own field.
 */
package binding;

import android.view.View;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

import widget.RootBinding;

public final class RecyclerRootBinding implements RootBinding {
    public final CustomRecyclerView root;
    public final CustomRecyclerView recycler;

    public RecyclerRootBinding(CustomRecyclerView root, CustomRecyclerView recycler, int type) {
        this.root = root;
        this.recycler = recycler;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

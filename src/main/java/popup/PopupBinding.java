/*
 * Places a given RecyclerView, with its adapter set, inside a new LinearLayout.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class PopupBinding {
    public final LinearLayout root;
    public final View recycler;

    public PopupBinding(Context context, RecyclerView recycler, PopupAdapter adapter) {
        this.root = new LinearLayout(context);
        this.recycler = recycler;
        recycler.setAdapter(adapter);
        // The RecyclerView must not already have a parent, or addView throws
        // IllegalStateException.
        root.addView(recycler);
    }
}

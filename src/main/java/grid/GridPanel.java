/*
 * Hosts a given RecyclerView, filled with the items through a PopupAdapter, inside this
 * FrameLayout.
 */
package grid;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import popup.PopupAdapter;
import popup.PopupBinding;

public class GridPanel extends FrameLayout {
    public final PopupBinding binding;

    public GridPanel(Context context, RecyclerView grid, List<?> items) {
        super(context);
        binding = new PopupBinding(context, grid, new PopupAdapter(items));
        // binding.root is a new LinearLayout that holds the grid.
        addView(binding.root);
    }
}

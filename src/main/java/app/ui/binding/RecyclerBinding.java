/*
 * Binds a list dialog layout whose root is a LinearLayout holding one required recycler view.
 * inflate builds the view tree, looks up the recycler by ID and fails fast if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

import base.TaskEvent;
import views.ViewFinder;

public final class RecyclerBinding implements TaskEvent {
    // Layout variant this binding was created for; every variant has the same root.
    public final int type;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomRecyclerView recycler;

    public RecyclerBinding(@NonNull LinearLayout root, @NonNull CustomRecyclerView recycler, int type) {
        this.type = type;
        this.root = root;
        this.recycler = recycler;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so no parent layout params are applied to the
        // root.
        View rootView = layoutInflater.inflate(R.layout.dialog_list, null, false);
        CustomRecyclerView recyclerView = (CustomRecyclerView) ViewFinder.findChildViewById(rootView, R.id.recycler);
        if (recyclerView != null) {
            // The type 4 variant has no case of its own in getRoot and falls to the default
            // branch.
            return new RecyclerBinding((LinearLayout) rootView, recyclerView, 4);
        }
        String resourceName = rootView.getResources().getResourceName(R.id.recycler);
        // When the recycler is missing, the message names the ID by its resource name rather than
        // its number.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Every case returns the same root, so the type only records the variant.
        switch (this.type) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            case 2:
                return this.root;
            case 3:
                return this.root;
            default:
                return this.root;
        }
    }
}

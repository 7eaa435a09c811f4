/*
 * Binds a scrollable list of thirteen rows, each a LinearLayout paired with a TextView, to final
 * fields, and exposes the scroll container as the root through getRoot. The constructor is given
 * every view at once, and the object never changes afterwards. There is a single layout only, so
 * getRoot needs no branching and no field needs a cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import binding.LayoutBinding;

/**
 * Unlike LiveBinding and PlaybackControlBinding there is no layoutVariant: every field has one
 * concrete type.
 */
public final class SettingItemsBinding implements LayoutBinding {
    /**
     * The root of the hierarchy and the object returned by getRoot.
     */
    @NonNull public final NestedScrollView scrollRoot;
    /**
     * Row fields are numbered 1 to 13, and rowNLayout and rowNText are filled from the matching
     * constructor pair, though they are not declared in row order.
     */
    @NonNull public final LinearLayout row1Layout;
    @NonNull public final LinearLayout row2Layout;
    @NonNull public final LinearLayout row3Layout;
    @NonNull public final LinearLayout row4Layout;
    @NonNull public final LinearLayout row5Layout;
    @NonNull public final LinearLayout row6Layout;
    @NonNull public final LinearLayout row7Layout;
    @NonNull public final LinearLayout row8Layout;
    @NonNull public final LinearLayout row9Layout;
    @NonNull public final TextView row3Text;
    @NonNull public final TextView row5Text;
    @NonNull public final TextView row1Text;
    @NonNull public final TextView row4Text;
    @NonNull public final TextView row2Text;
    @NonNull public final TextView row7Text;
    @NonNull public final TextView row9Text;
    @NonNull public final LinearLayout row10Layout;
    @NonNull public final LinearLayout row11Layout;
    @NonNull public final LinearLayout row12Layout;
    @NonNull public final LinearLayout row13Layout;
    @NonNull public final TextView row6Text;
    @NonNull public final TextView row8Text;
    @NonNull public final TextView row10Text;
    @NonNull public final TextView row11Text;
    @NonNull public final TextView row12Text;
    @NonNull public final TextView row13Text;

    /**
     * Arguments run scrollRoot first, then a layout and its text for row 1 through row 13, 27 in
     * total; two TextViews or two LinearLayouts placed in the wrong slot still compile, so the
     * order must be kept by hand.
     */
    public SettingItemsBinding(
            @NonNull NestedScrollView scrollRoot,
            @NonNull LinearLayout row1Layout,
            @NonNull TextView row1Text,
            @NonNull LinearLayout row2Layout,
            @NonNull TextView row2Text,
            @NonNull LinearLayout row3Layout,
            @NonNull TextView row3Text,
            @NonNull LinearLayout row4Layout,
            @NonNull TextView row4Text,
            @NonNull LinearLayout row5Layout,
            @NonNull TextView row5Text,
            @NonNull LinearLayout row6Layout,
            @NonNull TextView row6Text,
            @NonNull LinearLayout row7Layout,
            @NonNull TextView row7Text,
            @NonNull LinearLayout row8Layout,
            @NonNull TextView row8Text,
            @NonNull LinearLayout row9Layout,
            @NonNull TextView row9Text,
            @NonNull LinearLayout row10Layout,
            @NonNull TextView row10Text,
            @NonNull LinearLayout row11Layout,
            @NonNull TextView row11Text,
            @NonNull LinearLayout row12Layout,
            @NonNull TextView row12Text,
            @NonNull LinearLayout row13Layout,
            @NonNull TextView row13Text) {
        this.scrollRoot = scrollRoot;
        this.row1Layout = row1Layout;
        this.row1Text = row1Text;
        this.row2Layout = row2Layout;
        this.row2Text = row2Text;
        this.row3Layout = row3Layout;
        this.row3Text = row3Text;
        this.row4Layout = row4Layout;
        this.row4Text = row4Text;
        this.row5Layout = row5Layout;
        this.row5Text = row5Text;
        this.row6Layout = row6Layout;
        this.row6Text = row6Text;
        this.row7Layout = row7Layout;
        this.row7Text = row7Text;
        this.row8Layout = row8Layout;
        this.row8Text = row8Text;
        this.row9Layout = row9Layout;
        this.row9Text = row9Text;
        this.row10Layout = row10Layout;
        this.row10Text = row10Text;
        this.row11Layout = row11Layout;
        this.row11Text = row11Text;
        this.row12Layout = row12Layout;
        this.row12Text = row12Text;
        this.row13Layout = row13Layout;
        this.row13Text = row13Text;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Always the NestedScrollView passed first to the constructor.
        return scrollRoot;
    }
}

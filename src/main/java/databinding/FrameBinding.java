/*
 * Groups a FrameLayout root with its Slider and an integer kind code, and exposes the root as the
 * binding's view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import binding.ViewBinding;

import com.google.android.material.slider.Slider;

public final class FrameBinding implements ViewBinding {
    public final FrameLayout root;
    public final Slider slider;
    public final int kind;

    public FrameBinding(FrameLayout root, Slider slider, int kind) {
        this.root = root;
        this.slider = slider;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

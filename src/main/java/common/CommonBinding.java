/*
 * Minimal LayoutBinding that returns the root view it was given.
 */
package common;

import android.view.View;

import binding.LayoutBinding;

public final class CommonBinding implements LayoutBinding {
    public final View root;
    public CommonBinding(View root) { this.root = root; }
    @Override
    public View getRoot() { return root; }
}

// Stand-in for the fragment library's end-of-animation step holder (library piece), written from its callers.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class OoOoOo0O0o0oO0o0_2 {
    public final ViewGroup oOo0oOo0Oo0oO0Oo;
    public final View oOoOoOo0oOo0o0oO;
    public final oOoOo0O0Oo0o0OoO_2 oOoOoOo0O0O0oO0o;

    public OoOoOo0O0o0oO0o0_2(ViewGroup container, View view, oOoOo0O0Oo0o0OoO_2 info) {
        oOo0oOo0Oo0oO0Oo = container;
        oOoOoOo0oOo0o0oO = view;
        oOoOoOo0O0O0oO0o = info;
    }
}

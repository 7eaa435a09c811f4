// Stand-in for the fragment library's end-of-animation step holder (library piece), written from its callers.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class AnimationEndStep {
    public final ViewGroup container;
    public final View viewToAnimate;
    public final AnimationInfo animationInfo;

    public AnimationEndStep(ViewGroup container, View view, AnimationInfo info) {
        this.container = container;
        viewToAnimate = view;
        animationInfo = info;
    }
}

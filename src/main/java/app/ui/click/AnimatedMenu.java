/*
 * Builds fade-in and fade-out alpha animators for one view, and schedules the fade-out five
 * seconds after each call to prepare.
 */
package app.ui.click;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class AnimatedMenu {
    public static final long HIDE_DELAY = 5000;
    public final View view;
    public final ValueAnimator showAnim;
    public final ValueAnimator hideAnim;
    private final Runnable hide;
    public AnimatedMenu(View view) {
        this.view = view;
        this.showAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        this.hideAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
        this.hide = hideAnim::start;
    }
    /**
     * Removing the pending hide first means repeated calls restart the five-second countdown
     * instead of stacking several fades.
     */
    public void prepare() {
        view.removeCallbacks(hide);
        view.postDelayed(hide, HIDE_DELAY);
    }
}

/*
 * Holds a 0 to 1 float animator and an integer state.
 */
package app.task;

import android.animation.ValueAnimator;

public class AnimatorHolder {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public int state;
}

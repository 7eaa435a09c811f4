/*
 * A plain FrameLayout subclass that adds nothing beyond the context constructor.
 */
package app.ui.binding;

import android.content.Context;
import android.widget.FrameLayout;

public class AnimatorHolder extends FrameLayout {
    public AnimatorHolder(Context context) { super(context); }
}

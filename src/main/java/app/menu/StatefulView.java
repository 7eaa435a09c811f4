/*
 * View that passes its drawable state on to a stateful background.
 */
package app.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class StatefulView extends View {
    public Drawable pendingDrawable;

    public StatefulView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable background = getBackground();
        // Without this push, a background with state lists would not follow pressed or focused
        // changes. Stateless or null backgrounds are skipped.
        if (background != null && background.isStateful()) background.setState(getDrawableState());
    }
}

/*
 * Sets the width of sheet content and posts a single expansion step on the next animation frame.
 */
package app.sheet;

import app.task.DispatchRunnable;
import app.widget.SheetContent;

public class SheetHolder {
    public final Object behavior;
    public final SheetContent content;
    public boolean expanding;
    public int width;

    public SheetHolder(Object behavior, SheetContent content) {
        this.behavior = behavior;
        this.content = content;
    }

    public void showContent(int width) {
        this.width = width;
        content.getLayoutParams().width = width;
        content.requestLayout();
        // Posts the DispatchRunnable only once while expanding is true. Later calls just update
        // the width and request layout.
        if (!expanding) {
            expanding = true;
            content.postOnAnimation(new DispatchRunnable(this, 3));
        }
    }
}

// Stand-in for the UI toolkit's nested scroll container (library piece), written from its callers.
package androidx.core.widget;

import android.content.Context;
import android.widget.ScrollView;

/**
 * Extends ScrollView; androidx's extends FrameLayout.
 */
public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context) { super(context); }
}

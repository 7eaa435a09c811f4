// Stand-in for the view-binding interface of the UI toolkit (library piece), written from its callers.
package widget;

import android.view.View;

public interface RootBinding {
    View getRoot();
}

// Stand-in for the view-binding library's binding interface (library piece), written from its callers.
package binding;

import android.view.View;

public interface LayoutBinding {
    View getRoot();
}

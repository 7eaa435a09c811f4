// Stand-in for the view binding interface (library piece).
package binding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

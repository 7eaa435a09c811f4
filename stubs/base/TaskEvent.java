// Stand-in for the view-binding library's binding interface (library piece), written from its callers.
package base;

import android.view.View;

public interface TaskEvent {
    View getRoot();
}

// Stand-in for the toolkit's layout-inflating helper (library piece), written from its callers.
package androidx.activity.result;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutInflateHelper {
    public static View inflate(ViewGroup container, int layout, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(container.getContext()).inflate(layout, parent, attach);
    }
}

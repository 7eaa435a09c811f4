// Stand-in for the view-binding library's child lookup (library piece), written from its callers.
package views;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = child.getId() == id ? child : findChildViewById(child, id);
            if (found != null) return found;
        }
        return null;
    }
}

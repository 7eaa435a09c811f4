// Stand-in for leanback's search-edit-text keyboard-dismiss listener type (library piece), written from its callers.
package androidx.leanback.widget;

public interface OnKeyboardDismissListener {
}

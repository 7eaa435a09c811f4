// Stand-in for a leanback presenter selector entry (library piece): only its kind is used.
package androidx.leanback.widget;

public class PresenterSelectorEntry {
    public final int kind;

    public PresenterSelectorEntry(int kind) {
        this.kind = kind;
    }
}

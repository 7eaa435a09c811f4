// Stand-in for the TV UI toolkit's list row (library piece), written from its callers.
package androidx.leanback.widget;

public class ListRow {
    public final Object adapter;

    public ListRow(Object adapter) {
        this.adapter = adapter;
    }
}

// Stand-in for the TV toolkit's vertical grid (library piece), written from its callers: a RecyclerView row list that keeps a selected position.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalGridView extends RecyclerView {
    private int selectedPosition = -1;
    public VerticalGridView(Context context) { this(context, null); }
    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        scrollToPosition(position);
    }
    public int getSelectedPosition() { return selectedPosition; }
}

// Stand-in for the TV toolkit's horizontal grid (library piece), written from its callers: a RecyclerView row list that keeps a selected position.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalGridView extends RecyclerView {
    private int selectedPosition = -1;
    public HorizontalGridView(Context context) { this(context, null); }
    public HorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        scrollToPosition(position);
    }
    public int getSelectedPosition() { return selectedPosition; }
}

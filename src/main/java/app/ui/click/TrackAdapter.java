/*
 * Backs a RecyclerView in one of two fixed forms chosen by the constructor. Form 0 shows settings
 * rows for a SkipReporter from a label array. Form 1 shows track choices from a string-array
 * resource, with items holding label indices. onCreateViewHolder, onBindViewHolder and
 * getItemCount all switch on the same viewType, and selectedIndex marks the highlighted entry in
 * both forms.
 */
package app.ui.click;

import app.task.RecyclerAdapter;
import app.task.RecyclerHolder;
import app.compat.AppUtils;
import app.ui.binding.TextItemBinding;
import app.holder.PresenterHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fongmi.android.tv.ui.adapter.TrackHolder;

import java.util.ArrayList;

import tv.danmaku.ijk.media.player.R;

public final class TrackAdapter extends RecyclerAdapter {
    /**
     * In form 0 this is compared with the row position, and in form 1 with the label index. As an
     * int field it starts at 0, so the first entry shows as selected until it is set.
     */
    public int selectedIndex;
    public final int viewType;
    /**
     * Holds the float array in form 0 and the PresenterHolder in form 1.
     */
    public final Object values;
    /**
     * Holds the SkipReporter in form 0 and an ArrayList of Integer indices in form 1. Code that
     * reads it must match the viewType.
     */
    public final Object items;
    public final String[] labels;

    public TrackAdapter(SkipReporter reporter, String[] labelNames, float[] valueArray) {
        this.viewType = 0;
        this.items = reporter;
        this.labels = labelNames;
        this.values = valueArray;
    }

    public TrackAdapter(PresenterHolder presenterHolder) {
        this.viewType = 1;
        this.values = presenterHolder;
        this.labels = AppUtils.getStringArray(R.array.select_track);
        this.items = new ArrayList<Integer>();
        int i = 0;
        // Fills items with 0 to n-1. For example, three labels give [0, 1, 2], so each row starts
        // by showing the label at its own index.
        while (i < this.labels.length) {
            ((ArrayList)this.items).add(Integer.valueOf(i));
            i++;
        }
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup container, int viewType) {
        // The viewType argument is ignored. The layout depends only on the adapter's fixed form.
        switch (this.viewType) {
            case 0:
                View optionView = LayoutInflater.from(((SkipReporter) this.items).getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, container, false);
                return new OptionHolder(optionView);
            default:
                View trackView = androidx.activity.result.LayoutInflateHelper.inflate(container, R.layout.adapter_track, container, false);
                // The inflated root must be non-null because it serves as both the root and the
                // text view of the binding.
                if (trackView == null) {
                    throw new NullPointerException("rootView");
                }
                TextView trackTextView = (TextView) trackView;
                TextItemBinding trackItemBinding = new TextItemBinding(trackTextView, trackTextView, 10);
                return new TrackHolder(this, trackItemBinding);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                OptionHolder optionHolder = (OptionHolder) holder;
                if (position < this.labels.length) {
                    optionHolder.title.setText(this.labels[position]);
                }
                int selected = this.selectedIndex;
                View rowView = optionHolder.row;
                View check = optionHolder.check;
                // The selected row is marked selected with a visible check. Other rows use
                // INVISIBLE rather than GONE, so the check keeps its space and rows stay aligned.
                if (position == selected) {
                    rowView.setSelected(true);
                    check.setVisibility(View.VISIBLE);
                } else {
                    rowView.setSelected(false);
                    check.setVisibility(View.INVISIBLE);
                }
                // Every bind attaches a new listener carrying this adapter and the row's position,
                // so reused holders report their current position.
                rowView.setOnClickListener(new ItemClickListener(this, position, 0));
                break;
            default:
                TrackHolder trackHolder = (TrackHolder) holder;
                // The position is mapped through items to a label index. The row is activated when
                // that index equals selectedIndex.
                Integer labelIndex = (Integer) ((ArrayList) this.items).get(position);
                TextItemBinding binding = trackHolder.binding;
                binding.text.setText(this.labels[labelIndex.intValue()]);
                binding.text.setActivated(labelIndex.intValue() == this.selectedIndex);
                break;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                // Form 0 shows one row per label. Form 1 shows one row per entry in items.
                return this.labels.length;
            default:
                return ((ArrayList) this.items).size();
        }
    }
}

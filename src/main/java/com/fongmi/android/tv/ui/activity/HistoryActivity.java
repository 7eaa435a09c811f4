/*
 * Shows a history list with a delete button. The public adapter carries an edit-mode flag that
 * DialogListener switches off. The delete button's clicks go to a ClickHandler of kind 5.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.ui.adapter.TextAdapter;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

public class HistoryActivity extends Activity {

    public HistoryAdapter adapter;
    public Binding binding;

    /**
     * Looks up the recycler and delete views once, after setContentView has inflated the layout.
     */
    public static class Binding {
        public final CustomRecyclerView recycler;
        public final ImageView view;

        Binding(Activity activity) {
            recycler = activity.findViewById(R.id.recycler);
            view = activity.findViewById(R.id.delete);
        }
    }

    public static class HistoryAdapter extends TextAdapter {

        public boolean clearable;

        /**
         * Stores the flag and rebinds every row, so visible items pick up the new mode.
         */
        public void setEditMode(boolean editMode) {
            clearable = editMode;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        binding = new Binding(this);
        // The adapter is assigned to the field inside the call, so DialogListener can reach it as
        // soon as onCreate returns.
        binding.recycler.setAdapter(adapter = new HistoryAdapter());
        binding.view.setOnClickListener(new app.ui.click.ClickHandler(this, 5));
    }
}

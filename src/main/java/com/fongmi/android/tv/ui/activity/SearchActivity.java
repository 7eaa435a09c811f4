/*
 * Search screen with two word lists, the records and the words. Each uses a WordAdapter that holds
 * this activity as its listener. The record section is hidden whenever the record adapter has no
 * items.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.ui.adapter.WordAdapter;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

public class SearchActivity extends Activity {

    public Binding binding;
    public WordAdapter recordAdapter;
    public WordAdapter wordAdapter;

    public static class Binding {
        public final View recordLayout;
        public final CustomRecyclerView record;
        public final CustomRecyclerView word;

        Binding(Activity activity) {
            recordLayout = activity.findViewById(R.id.recordLayout);
            record = activity.findViewById(R.id.record);
            word = activity.findViewById(R.id.word);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        binding = new Binding(this);
        binding.record.setAdapter(recordAdapter = new WordAdapter(this));
        binding.word.setAdapter(wordAdapter = new WordAdapter(this));
        // Right after construction the record adapter's items list is the new empty list, so the
        // section always starts hidden. It must be re-evaluated after records are loaded.
        binding.recordLayout.setVisibility(recordAdapter.items.isEmpty() ? View.GONE : View.VISIBLE);
    }
}

/*
 * Inflates the home layout and adds the header text to a row adapter only once, even when the view
 * is rebuilt.
 */
package fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.ui.custom.ProgressLayout;

import app.ui.EmojiMetadataRepo;
import decoration.RowPresenterSelector;

public class HomeFragment extends Fragment {

    /**
     * The adapter outlives each view, so rows added earlier stay across onCreateView calls.
     */
    public final EmojiMetadataRepo rowAdapter = new EmojiMetadataRepo(new RowPresenterSelector());
    public Binding binding;
    private int headerCount;

    public static class Binding {
        public final ProgressLayout progressLayout;
        public final TextView header;

        Binding(View root) {
            // The layout root must be a ProgressLayout, or this cast throws ClassCastException.
            progressLayout = (ProgressLayout) root;
            header = root.findViewById(R.id.header);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new Binding(inflater.inflate(R.layout.core_fragment_home, container, false));
        // headerCount stops the header from being added twice when the view is recreated, and it
        // stays 1 after that.
        if (headerCount == 0) {
            rowAdapter.add(binding.header.getText().toString());
            headerCount = 1;
        }
        return binding.progressLayout;
    }

    public int getHeaderCount() {
        return headerCount;
    }
}

/*
 * Lists the given items in a plain dialog whose only content is a list built in code.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

import java.util.List;

import popup.PopupAdapter;

public class ListDialog extends Dialog {
    public final CustomRecyclerView recycler;

    public ListDialog(Context context, List<?> items) {
        super(context);
        recycler = new CustomRecyclerView(context);
        // Each dialog gets a fresh adapter over items; only the recycler field reaches it later.
        recycler.setAdapter(new PopupAdapter(items));
        setContentView(recycler);
    }
}

/*
 * Shows the given items in a dialog built around a supplied RecyclerView.
 */
package popup;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DanmakuDialog extends Dialog {
    public final PopupAdapter adapter;
    public final PopupBinding binding;

    public DanmakuDialog(Context context, RecyclerView list, List<?> items) {
        super(context);
        // The adapter is assigned inside the call, so the field and the binding share one
        // instance.
        binding = new PopupBinding(context, list, adapter = new PopupAdapter(items));
        setContentView(binding.root);
    }
}

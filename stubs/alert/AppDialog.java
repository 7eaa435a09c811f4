// Stand-in for the UI toolkit's alert dialog (library piece), written from its callers.
package alert;

import android.content.Context;

public class AppDialog extends android.app.Dialog {
    public AppDialog(Context context) {
        super(context);
    }
}

package callback;

import android.app.Activity;

/**
 * Holds a final reference to the activity passed at construction.
 */
public class BackupCallback {
    public final Activity activity;

    public BackupCallback(Activity activity) {
        this.activity = activity;
    }
}

package callback;

import android.app.Activity;

/**
 * Holds a final reference to the activity passed at construction.
 */
public class HomeCallback {
    public final Activity activity;

    public HomeCallback(Activity activity) {
        this.activity = activity;
    }
}

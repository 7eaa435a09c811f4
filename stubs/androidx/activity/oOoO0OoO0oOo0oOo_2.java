// Stand-in for the activity library's component activity (library piece), written from its callers.
package androidx.activity;

import android.app.Activity;

public class oOoO0OoO0oOo0oOo_2 extends Activity {

    public static void oOoOoO0Oo0oO0o0O(oOoO0OoO0oOo0oOo_2 activity) {
        activity.onBackPressed();
    }
}

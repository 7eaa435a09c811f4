// Stand-in for the activity library's component activity (library piece), written from its callers.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {

    public static void callSuperOnBackPressed(ComponentActivity activity) {
        activity.onBackPressed();
    }
}

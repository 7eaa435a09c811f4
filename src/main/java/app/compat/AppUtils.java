/*
 * Looks up a string array resource through the application instance's resources.
 */
package app.compat;

import com.fongmi.android.tv.App;

public final class AppUtils {
    /**
     * App.instance must already be set, otherwise this call fails.
     */
    public static String[] getStringArray(int id) { return App.instance.getResources().getStringArray(id); }
}

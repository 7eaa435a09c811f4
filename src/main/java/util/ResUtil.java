/*
 * Static helpers that read the screen width and string arrays from the resources of App.instance,
 * which must be set before any call.
 */
package util;

import com.fongmi.android.tv.App;

public final class ResUtil {
    private ResUtil() {
    }

    public static int getScreenWidth() {
        return App.instance.getResources().getDisplayMetrics().widthPixels;
    }

    public static String[] getStringArray(int resId) {
        return App.instance.getResources().getStringArray(resId);
    }
}

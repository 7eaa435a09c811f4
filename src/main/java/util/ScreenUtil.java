/*
 * Reads the screen width and height in pixels from the display metrics of App.context, fetched
 * anew on every call.
 */
package util;

import android.util.DisplayMetrics;

import com.fongmi.android.tv.App;

public final class ScreenUtil {
    private static DisplayMetrics metrics() {
        return App.context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}

/*
 * Looks up string resources through App.instance.
 */
package res;

import com.fongmi.android.tv.App;

public final class ResUtil {
    public static String getString(int resId) {
        return App.instance.getString(resId);
    }
}

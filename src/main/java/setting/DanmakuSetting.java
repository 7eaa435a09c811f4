/*
 * Reads danmaku display settings through static lookups. Alpha and line count come from
 * PrefsPresenterSelector.getInt with defaults 90 and 5, and size comes straight from the default
 * shared preferences with default 1.0.
 */
package setting;

import android.preference.PreferenceManager;

import com.bumptech.glide.PrefsPresenterSelector;
import com.fongmi.android.tv.App;

public final class DanmakuSetting {
    private DanmakuSetting() {
    }

    public static int getAlpha() {
        return PrefsPresenterSelector.getInt("danmu_alpha", 90);
    }

    public static float getSize() {
        return PreferenceManager.getDefaultSharedPreferences(App.instance).getFloat("danmu_size", 1.0f);
    }

    public static int getLine() {
        return PrefsPresenterSelector.getInt("danmu_line", 5);
    }
}

package setting;

import android.preference.PreferenceManager;

import com.bumptech.glide.oOoOoOo0O0O0oO0o_2;
import com.fongmi.android.tv.App;

public final class DanmakuSetting {
    private DanmakuSetting() {
    }

    public static int getAlpha() {
        return oOoOoOo0O0O0oO0o_2.OoO0oOoO0o0OoOo0("danmu_alpha", 90);
    }

    public static float getSize() {
        return PreferenceManager.getDefaultSharedPreferences(App.instance).getFloat("danmu_size", 1.0f);
    }

    public static int getLine() {
        return oOoOoOo0O0O0oO0o_2.OoO0oOoO0o0OoOo0("danmu_line", 5);
    }
}

// Stand-in for a merged library helper: a presenter selector base (subclassed by the app's selectors) that also carries the app's static setting store (shared preferences), written from its callers.
package com.bumptech.glide;

import android.app.Activity;
import android.content.SharedPreferences;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Style;

/**
 * Declares no getPresenter, unlike the library's presenter selector, which makes subclasses supply
 * one to map each item to a presenter.
 */
public class PrefsPresenterSelector {

    private static SharedPreferences prefs() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(App.context);
    }

    public static void put(Object value, String key) {
        SharedPreferences.Editor e = prefs().edit();
        if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else e.putString(key, value == null ? null : value.toString());
        e.apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static int getColumns(Style style) {
        if (style == null) return 5;
        if ("list".equals(style.getType())) return 1;
        if ("oval".equals(style.getType()) || style.getRatio() >= 1.0f) return 4;
        return 5;
    }

    public static void recreate(Activity activity) {
        if (!activity.isFinishing()) activity.recreate();
    }
}

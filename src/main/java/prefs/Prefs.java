/*
 * Reads the stored last and current indexes from the prefs file, each defaulting to 0.
 */
package prefs;

import android.content.SharedPreferences;

import com.fongmi.android.tv.App;

public final class Prefs {
    private static SharedPreferences get() {
        // Mode 0 is MODE_PRIVATE, and each call fetches the preferences again through App.context.
        return App.context.getSharedPreferences("prefs", 0);
    }

    public static int getLastIndex() {
        return get().getInt("last_index", 0);
    }

    public static int getCurrentIndex() {
        return get().getInt("current_index", 0);
    }
}

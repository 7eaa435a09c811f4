// Stand-in for the media engine's locale of a configuration (library piece), written from its callers.
package locale;

import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public final class ConfigLocales {
    private ConfigLocales() {
    }

    public static Locale primaryOf(Configuration conf) {
        return Build.VERSION.SDK_INT >= 24 ? conf.getLocales().get(0) : conf.locale;
    }
}

// Stand-in for the media engine's locale list factory (library piece), written from its callers.
package localelist;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListFactory {
    private LocaleListFactory() {
    }

    public static LocaleList of(Locale... locales) {
        return new LocaleList(locales);
    }
}

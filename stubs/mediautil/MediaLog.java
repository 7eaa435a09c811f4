// Stand-in for the media engine's log helper (library piece), written from its callers.
package mediautil;

import android.util.Log;

public final class MediaLog {
    private MediaLog() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}

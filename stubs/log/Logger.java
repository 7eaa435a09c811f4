// Stand-in for the UPnP library's logger (library piece), written from its callers.
package log;

import android.util.Log;

public final class Logger {
    public final String tag;

    public Logger(String tag, int level) {
        this.tag = tag;
    }

    public static void debug(Logger logger, String message) {
        Log.d(logger.tag, message);
    }
}

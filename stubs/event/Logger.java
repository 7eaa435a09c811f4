// Stand-in for the logging library (library piece), written from its callers.
package event;

import android.util.Log;

public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public void debug(String message) {
        Log.d(tag, String.valueOf(message));
    }
}

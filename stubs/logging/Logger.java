// Stand-in for the logging library (library piece): a tagged logger writing to android.util.Log.
package logging;

import android.util.Log;

public final class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public void error(Throwable e, String message) {
        Log.e(tag, String.valueOf(message), e);
    }
}

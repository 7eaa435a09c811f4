// Stand-in for the media engine's log sink (library piece), written from its callers.
package logging;

import java.util.logging.Level;

public interface LogSink {
    void logMessage(Level level, String message);

    void logError(Level level, String message, Throwable err);
}

// Stand-in for the media engine's failed-load description (library piece), written from its callers.
package policy;

import java.io.IOException;

public class LoadErrorInfo {
    public final IOException exception;
    public final int errorCount;

    public LoadErrorInfo(IOException exception, int errorCount) {
        this.exception = exception;
        this.errorCount = errorCount;
    }
}

// Stand-in for the media engine's data source failure with a reason code (library piece), written from its callers.
package datasource;

import java.io.IOException;

public class SourceException extends IOException {
    public final int reason;

    public SourceException(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}

// Stand-in for the media engine's non-retryable data source failure (library piece), written from its callers.
package datasource;

import java.io.IOException;

public class NonRetryableSourceException extends IOException {
    public NonRetryableSourceException(String message) {
        super(message);
    }
}

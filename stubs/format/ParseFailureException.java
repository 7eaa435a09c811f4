// Stand-in for the media engine's parse failure (library piece), written from its callers.
package format;

import java.io.IOException;

public class ParseFailureException extends IOException {
    public ParseFailureException(String message) {
        super(message);
    }
}

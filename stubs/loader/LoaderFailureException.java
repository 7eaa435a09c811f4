// Stand-in for the media engine's loader failure (library piece), written from its callers.
package loader;

import java.io.IOException;

public class LoaderFailureException extends IOException {
    public LoaderFailureException(Throwable cause) {
        super(cause);
    }
}

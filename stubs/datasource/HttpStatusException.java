// Stand-in for the media engine's HTTP bad-status failure (library piece), written from its callers.
package datasource;

public class HttpStatusException extends SourceException {
    public final int responseCode;

    public HttpStatusException(int responseCode) {
        super("Response code: " + responseCode, null, 2004);
        this.responseCode = responseCode;
    }
}

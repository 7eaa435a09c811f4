// Stand-in for the JSON library's read error (library piece), written from its callers.
package json;

public class JsonReadException extends Exception {
    public JsonReadException(String message, Throwable cause) {
        super(message, cause);
    }
}

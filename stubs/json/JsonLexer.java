// Stand-in for the JSON library's lexer (library piece), written from its callers.
package json;

import java.io.IOException;
import java.io.Reader;

public class JsonLexer {
    private final Reader reader;
    private int pushed = -2;
    public int position;

    public JsonLexer(Reader reader) {
        this.reader = reader;
    }

    public int read() throws JsonReadException {
        int c;
        if (pushed != -2) {
            c = pushed;
            pushed = -2;
        } else {
            try {
                c = reader.read();
            } catch (IOException e) {
                throw error("Read failed", true, e);
            }
        }
        if (c != -1) {
            position++;
        }
        return c;
    }

    public void unread(int c) {
        if (c != -1) {
            pushed = c;
            position--;
        }
    }

    public int readNonSpace() throws JsonReadException {
        int c;
        do {
            c = read();
        } while (c == ' ' || c == '\t' || c == '\n' || c == '\r');
        return c;
    }

    public JsonReadException error(String message, boolean withPosition, Throwable cause) {
        return new JsonReadException(withPosition ? message + " (at offset " + position + ")" : message, cause);
    }
}

// Stand-in for the media engine's unrecognized input format exception (library piece).
package source;

import java.util.List;

import media.ParserException;

public class UnrecognizedFormatException extends ParserException {
    public List<?> sniffFailureDetails;

    public UnrecognizedFormatException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause, contentIsMalformed, dataType);
    }
}

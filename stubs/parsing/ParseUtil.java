// Stand-in for the media engine's xs:dateTime parsing (library piece): the time in ms since the epoch, UTC when no offset is given.
package parsing;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

import media.ParserException;

public final class ParseUtil {
    public static Object parseLine(String value) throws ParserException {
        try {
            // Offsets without a colon, such as +0100, fail here; Media3 accepts them.
            return OffsetDateTime.parse(value).toInstant().toEpochMilli();
        } catch (DateTimeParseException | NullPointerException e) {
            try {
                return LocalDateTime.parse(value).toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (RuntimeException e2) {
                throw new ParserException("Invalid date/time format: " + value, e2, true, 1);
            }
        }
    }
}

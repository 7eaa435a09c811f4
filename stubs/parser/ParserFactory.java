// Stand-in for the media engine's loadable parser (library piece).
package parser;

import android.net.Uri;

import media.ParserException;

import stream.StreamSource;

public interface ParserFactory {
    Object readFirstLine(Uri uri, StreamSource stream) throws ParserException;
}

// Stand-in for the media engine's data reader (library piece).
package upstream;

import java.io.IOException;

public interface DataReader {
    int read(byte[] buffer, int offset, int length) throws IOException;
}

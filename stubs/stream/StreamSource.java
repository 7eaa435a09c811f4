// Stand-in for the media engine's data source input stream (library piece).
package stream;

import java.io.FilterInputStream;
import java.io.InputStream;

public class StreamSource extends FilterInputStream {
    public StreamSource(InputStream in) {
        super(in);
    }
}

// Stand-in for the image library's source input stream (library piece).
package common;

import java.io.FilterInputStream;
import java.io.InputStream;

public class SourceStream extends FilterInputStream {
    public SourceStream(InputStream in) {
        super(in);
    }
}

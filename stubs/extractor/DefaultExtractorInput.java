// Stand-in for the media engine's extractor input (library piece): reads from a DataReader, keeping peeked bytes.
package extractor;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

import upstream.DataReader;

public class DefaultExtractorInput {
    private final DataReader reader;
    public final long length;
    public long position;
    public int peekPosition;
    private byte[] peekBuffer = new byte[0];
    private int peekLength;

    public DefaultExtractorInput(DataReader reader, long position, long length) {
        this.reader = reader;
        this.position = position;
        this.length = length;
    }

    public void peekFully(byte[] target, int offset, int length) throws IOException {
        int end = peekPosition + length;
        if (end > peekBuffer.length) peekBuffer = Arrays.copyOf(peekBuffer, end);
        while (peekLength < end) {
            int n = reader.read(peekBuffer, peekLength, end - peekLength);
            if (n == -1) throw new EOFException();
            peekLength += n;
        }
        System.arraycopy(peekBuffer, peekPosition, target, offset, length);
        peekPosition = end;
    }
}

// Stand-in for the image library's recyclable buffered stream (library piece): a buffer that grows up to markLimit so a mark can be reset to.
package bitmap;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import memory.ArrayPool;

/**
 * close is not overridden, so the buffer is never returned to the pool, unlike the library.
 */
public class BufferedStream extends FilterInputStream {
    public volatile byte[] buffer;
    public int markLimit;
    private int count, pos, markPos = -1;

    public BufferedStream(InputStream in, ArrayPool pool) {
        super(in);
        buffer = pool.get(65536);
    }

    private int fill() throws IOException {
        if (markPos != -1 && pos - markPos < markLimit) {
            if (markPos > 0) {
                System.arraycopy(buffer, markPos, buffer, 0, count - markPos);
                pos -= markPos;
                count -= markPos;
                markPos = 0;
            }
            if (pos == buffer.length) buffer = Arrays.copyOf(buffer, Math.min(buffer.length * 2, markLimit));
        } else {
            markPos = -1;
            pos = count = 0;
        }
        int n = in.read(buffer, pos, buffer.length - pos);
        if (n > 0) count = pos + n;
        return n;
    }

    @Override
    public synchronized int read() throws IOException {
        if (pos >= count && fill() <= 0) return -1;
        return buffer[pos++] & 0xFF;
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) return 0;
        if (pos >= count && fill() <= 0) return -1;
        int n = Math.min(len, count - pos);
        System.arraycopy(buffer, pos, b, off, n);
        pos += n;
        return n;
    }

    @Override
    public synchronized long skip(long n) throws IOException {
        long done = 0;
        while (done < n && read() != -1) done++;
        return done;
    }

    @Override
    public synchronized int available() throws IOException {
        return count - pos + in.available();
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized void mark(int limit) {
        markLimit = Math.max(markLimit, limit);
        markPos = pos;
    }

    @Override
    public synchronized void reset() {
        // Throws an unchecked IllegalStateException, where the library throws an IOException
        // subclass, so code catching IOException around reset misses it.
        if (markPos == -1) throw new IllegalStateException("Mark has been invalidated");
        pos = markPos;
    }
}

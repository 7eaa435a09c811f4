// Stand-in for the media engine's media chunk iterator (library piece), written from its callers.
package chunk;

public interface ChunkIterator {
    boolean next();

    long getDurationUs();

    long getBufferedPositionUs();

    void reset();
}

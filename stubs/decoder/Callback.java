// Stand-in for the media engine's decoder output-buffer owner (library piece), written from its callers.
package decoder;

public interface Callback {
    void releaseOutputBuffer(OutputBuffer outputBuffer);
}

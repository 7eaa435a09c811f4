// Stand-in for the media engine's decoder output buffer base (library piece), written from its callers.
package decoder;

public abstract class OutputBuffer {
    public long timeUs;
}

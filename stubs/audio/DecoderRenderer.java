// Stand-in for the media engine's decoder audio renderer (a plain stand-in: it renders nothing), written from its callers.
package audio;

public class DecoderRenderer {
    public AudioEventDispatcher eventDispatcher;
    public boolean skipReportPending;
}

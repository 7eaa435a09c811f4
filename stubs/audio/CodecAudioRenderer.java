// Stand-in for the media engine's codec audio renderer (a plain stand-in: it renders nothing), written from its callers.
package audio;

public class CodecAudioRenderer {
    public AudioEventDispatcher eventDispatcher;
    public renderer.WakeupListener wakeupListener;
    public boolean hasPendingReportedSkippedSilence;
}

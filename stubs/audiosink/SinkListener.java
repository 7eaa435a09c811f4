// Stand-in for the media engine's audio sink listener (library piece), written from its callers.
package audiosink;

public interface SinkListener {
    void onAudioSinkError(Exception exception);
}

// Stand-in for the media engine's playback listener (library piece), written from its callers.
package playback;

public interface PlaybackListener {
    void onVolumeChanged(int volume, float targetVolume);
}

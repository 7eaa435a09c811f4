/*
 * Callback that receives a current volume together with a target volume.
 */
package app.media.dummy;

public interface VolumeListener {
    void onVolumeChanged(float volume, float target);
}

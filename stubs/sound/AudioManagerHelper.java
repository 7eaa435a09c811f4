// Stand-in for the media engine's audio manager access (library piece), written from its callers.
package sound;

import android.content.Context;
import android.media.AudioManager;

public final class AudioManagerHelper {
    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}

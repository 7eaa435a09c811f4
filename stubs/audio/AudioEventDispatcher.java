// Stand-in for the media engine's audio renderer event dispatcher (library piece), written from its callers.
package audio;

import android.os.Handler;

public class AudioEventDispatcher {
    public final Handler handler;
    public final Listener listener;

    public AudioEventDispatcher(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public interface Listener {
        void onAudioSinkError(Exception e);
    }
}

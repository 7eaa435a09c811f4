// Stand-in for the media engine's audio session task (library piece), written from its callers.
package audio;

import android.content.Context;

import state.StateHolder;

public class AudioSessionTask {
    public final Context context;
    public final StateHolder state;

    public AudioSessionTask(Context context, StateHolder state) {
        this.context = context;
        this.state = state;
    }
}

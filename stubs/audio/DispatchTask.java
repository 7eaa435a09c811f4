// Stand-in for the media engine's audio event delivery task (library piece), written from its callers.
package audio;

public class DispatchTask implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final Object value;
    public final int kind;

    public DispatchTask(AudioEventDispatcher dispatcher, Object value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && dispatcher.listener != null) {
            dispatcher.listener.onAudioSinkError((Exception) value);
        }
    }
}

// Stand-in for the media engine's connectivity receiver (library piece), written from its callers.
package util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import task.TaskEvent;

public class NetworkReceiver extends BroadcastReceiver {
    public final Object observer;
    public final int mode;

    public NetworkReceiver(Object observer, int mode) {
        this.observer = observer;
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((NetworkTypeObserver) observer).executor.execute(new TaskEvent(this, context, 4));
    }
}

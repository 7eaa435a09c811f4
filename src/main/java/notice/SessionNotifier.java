/*
 * Shows or replaces a single low-importance playback notification titled with the item's text.
 */
package notice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.fongmi.android.tv.App;

public final class SessionNotifier {
    public static final int ID = 1;

    public static void update(Object item) {
        NotificationManager manager = App.context.getSystemService(NotificationManager.class);
        // Creating a channel that already exists does not add a second one, so this runs on every
        // update.
        manager.createNotificationChannel(new NotificationChannel("playback", "Playback", NotificationManager.IMPORTANCE_LOW));
        // The fixed ID makes each call replace the previous notification, and a null item shows
        // the title null.
        manager.notify(ID, new Notification.Builder(App.context, "playback").setSmallIcon(android.R.drawable.ic_media_play).setContentTitle(String.valueOf(item)).build());
    }
}

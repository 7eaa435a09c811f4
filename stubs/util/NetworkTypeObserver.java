// Stand-in for the media engine's network type observer (library piece), written from its callers.
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class NetworkTypeObserver {
    public final Executor executor;
    public final CopyOnWriteArrayList<WeakReference<Object>> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int networkType;

    public NetworkTypeObserver(Executor executor) {
        this.executor = executor;
    }

    public synchronized int getNetworkType() {
        return networkType;
    }

    public void updateNetworkType(int type) {
        synchronized (this) {
            if (networkType == type) return;
            networkType = type;
        }
        for (WeakReference<Object> ref : listeners) {
            if (ref.get() == null) listeners.remove(ref);
            else main.post(new app.dispatch.TaskRunnable(new connectivity.ScheduledRequest(ref, this), 2));
        }
    }

    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return manager == null ? 0 : 1;
        int t = info.getType(), s = info.getSubtype();
        if (t == ConnectivityManager.TYPE_WIFI) return 2;
        if (t == ConnectivityManager.TYPE_ETHERNET) return 7;
        // WiMAX counts as other here; the real observer gives 4G.
        if (t != ConnectivityManager.TYPE_MOBILE) return 8;
        // Subtype 18 and unlisted subtypes give 3G; the real one gives Wi-Fi and cellular-unknown.
        return s == 13 ? 5 : s == 20 ? 9 : s == 0 ? 6 : s == 1 || s == 2 || s == 4 || s == 7 || s == 11 || s == 16 ? 3 : 4;
    }
}

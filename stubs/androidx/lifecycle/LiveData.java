// Stand-in for the lifecycle library's live data (library piece), written from its callers.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * setValue here skips LiveData's main-thread check, version counting and active-observer
 * filtering, notifying every observer at once.
 */
public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
    public Object value = NOT_SET;
    public final List<java.util.function.Consumer<Object>> observers = new ArrayList<>();

    public void postValue(Object v) {
        boolean post;
        synchronized (dataLock) {
            post = pendingData == NOT_SET;
            pendingData = v;
        }
        if (post) new Handler(Looper.getMainLooper()).post(new app.task.DispatchRunnable(this, 17));
    }

    public void setValue(Object v) {
        value = v;
        for (java.util.function.Consumer<Object> o : new ArrayList<>(observers)) o.accept(v);
    }
}

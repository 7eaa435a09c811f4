// Stand-in for the lifecycle library's live data (library piece), written from its callers.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class oOoOoOoOoO0oOo0o_2 {
    public static final Object oOoO0OoO0oOo0oOo = new Object();
    public final Object oOoOoOoOoOoOoO0o = new Object();
    public volatile Object OoOoOo0O0o0oO0o0 = oOoO0OoO0oOo0oOo;
    public Object value = oOoO0OoO0oOo0oOo;
    public final List<java.util.function.Consumer<Object>> observers = new ArrayList<>();

    public void postValue(Object v) {
        boolean post;
        synchronized (oOoOoOoOoOoOoO0o) {
            post = OoOoOo0O0o0oO0o0 == oOoO0OoO0oOo0oOo;
            OoOoOo0O0o0oO0o0 = v;
        }
        if (post) new Handler(Looper.getMainLooper()).post(new app.task.DispatchRunnable(this, 17));
    }

    public void OoOoO0O0o0oOoO0O(Object v) {
        value = v;
        for (java.util.function.Consumer<Object> o : new ArrayList<>(observers)) o.accept(v);
    }
}

// Stand-in for the core library's activity recreator (reflective relaunch, library piece), written from its callers.
package recreate;

import android.app.Activity;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.AccessibleObject;

public final class RecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final java.lang.reflect.Field mainThreadField = find(Activity.class, "mMainThread");
    public static final java.lang.reflect.Field tokenField = find(Activity.class, "mToken");
    public static final java.lang.reflect.Method stopActivityMethod = find(null, "performStopActivity", IBinder.class, boolean.class, String.class);
    public static final java.lang.reflect.Method relaunchMethod = find(null, "performStopActivity", IBinder.class, boolean.class);
    /**
     * Holds requestRelaunchActivity and is looked up on any API level here; the library looks it
     * up only on API 26 and 27.
     */
    public static final java.lang.reflect.Method performStopMethod = find(null, "requestRelaunchActivity", IBinder.class, java.util.List.class,
            java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class, android.content.res.Configuration.class, boolean.class, boolean.class);

    private RecreateHelper() {}

    private static <T extends AccessibleObject> T find(Class<?> type, String name, Class<?>... params) {
        try {
            AccessibleObject o = type != null ? type.getDeclaredField(name)
                    : Class.forName("android.app.ActivityThread").getDeclaredMethod(name, params);
            o.setAccessible(true);
            return (T) o;
        } catch (Throwable t) {
            return null;
        }
    }
}

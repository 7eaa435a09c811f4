// Stand-in for the core library's activity-recreator lifecycle checks (library piece), written from its callers.
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    public Activity activity;
    public boolean started, destroyed;

    public RecreateCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override public void onActivityCreated(Activity a, Bundle b) {}
    @Override public void onActivityStarted(Activity a) { if (a == activity) started = true; }
    @Override public void onActivityResumed(Activity a) {}
    /**
     * Empty here; the library queues a stop at this point for a destroyed, never-started activity.
     */
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
    @Override public void onActivityDestroyed(Activity a) { if (a == activity) { activity = null; destroyed = true; } }
}

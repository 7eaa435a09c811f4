/*
 * Gives static access to the application, so any class can post work to the main thread or to a
 * background pool without holding a context. onCreate must run before post, removeCallbacks or
 * execute, because all of them go through instance. The lifecycle callbacks point activity at the
 * most recently created or resumed activity.
 */
package com.fongmi.android.tv;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application: keeps the current activity, a main-thread handler, a background executor and
 * the shared Gson instance.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {

    public static App instance;
    public static Context context;
    public static Activity activity;

    public final Gson gson = new Gson();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A cached pool creates threads as needed and reuses idle ones, so tasks passed to execute do
     * not wait behind busy workers.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        registerActivityLifecycleCallbacks(this);
    }

    public static void post(Runnable runnable) {
        instance.handler.post(runnable);
    }

    public static void post(Runnable runnable, long delayMillis) {
        instance.handler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        instance.handler.removeCallbacks(runnable);
    }

    public static void execute(Runnable runnable) {
        instance.executor.execute(runnable);
    }

    @Override
    public void onActivityCreated(Activity created, Bundle savedInstanceState) {
        activity = created;
    }

    @Override
    public void onActivityStarted(Activity started) {
    }

    @Override
    public void onActivityResumed(Activity resumed) {
        activity = resumed;
    }

    @Override
    public void onActivityPaused(Activity paused) {
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        // The field is cleared only when the destroyed activity is the tracked one, so a late
        // destroy of an older screen leaves the newer one in place.
        if (activity == destroyed) activity = null;
    }
}

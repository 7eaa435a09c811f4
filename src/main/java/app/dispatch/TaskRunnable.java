/*
 * Runs one small deferred action chosen by an integer kind, acting on a single payload object that
 * the action casts to the type it expects. The code that posts the task must pair each kind with
 * the matching payload type, or the cast in run throws ClassCastException. The actions cover
 * releasing a video surface, re-estimating bandwidth after a network change, removing a listener,
 * recreating an activity, finishing loaders, refreshing widgets, sending process lifecycle events,
 * loading an emoji font and settling a side sheet. Nothing is shared between tasks except the
 * payload objects, and only the bandwidth tracker and the font loader are locked here.
 */
package app.dispatch;

import app.boot.EventHub;

import audio.DecoderRenderer;
import audio.CodecAudioRenderer;
import audio.SilenceSkipper;

import bandwidth.MeterListener;
import bandwidth.NetworkStatsTracker;
import bandwidth.SkipReporter;

import callback.BackupCallback;
import callback.HomeCallback;

import common.Utils;

import connectivity.ScheduledRequest;

import dialog.FullscreenDialog;

import drag.DragHelper;

import app.ui.EmojiMetadataRepo;

import events.EntryListener;
import events.Invocation;
import events.ListenerEntry;

import fonts.FontEntry;

import input.Keyboard;

import lambdas.LambdaFunction;

import loader.LoadRequest;
import loader.Loader;

import messages.ActionEvent;

import app.menu.MultiTypeHolder;

import recreate.RecreateCallbacks;
import recreate.RecreateHelper;

import sheet.SettleRunnable;

import sync.Subscription;

import tasks.DelayedPost;

import typeface.TypefaceLoader;

import ui.MenuActivity;

import player.PlayerCallbacks;
import surface.TextureSurface;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.History;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.SettingBackupActivity;
import com.fongmi.android.tv.ui.activity.VodActivity;
import com.fongmi.android.tv.ui.custom.ProgressLayout;
import com.fongmi.quickjs.crawler.Spider;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Each instance does one thing each time it runs; several branches clear a flag or field so that
 * running the same task again does nothing.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Object the selected branch works on, cast in run to the type that kind implies.
     */
    public final Object payload;
    /**
     * Selects the branch in run; values 0 to 27 have their own branch, and any other value falls
     * to the default branch, which treats the payload as a SettleRunnable.
     */
    public final int kind;

    public TaskRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Fixes kind at 15 so that run invokes the function; the cast throws ClassCastException if the
     * function is not a LambdaFunction.
     */
    public TaskRunnable(Function0 function) {
        this.kind = 15;
        this.payload = (LambdaFunction) function;
    }

    @Override
    public final void run() {
        Object p = payload;
        switch (kind) {
            case 0 -> {
                // Detaches the surface from every registered player before releasing it, so no
                // player keeps drawing into a released surface; nulling both fields afterwards
                // makes a second run do nothing.
                TextureSurface holder = (TextureSurface) p;
                Surface surface = holder.surface;
                if (surface != null) {
                    CopyOnWriteArrayList<PlayerCallbacks> videoListeners = holder.listeners;
                    for (PlayerCallbacks videoListener : videoListeners) {
                        videoListener.player.setVideoSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = holder.texture;
                if (surfaceTexture != null) surfaceTexture.release();
                if (surface != null) surface.release();
                holder.texture = null;
                holder.surface = null;
            }
            case 1 -> {
                // Lowers the priority of whichever thread runs this task before running the
                // wrapped runnable; it is not restored afterwards, so the thread keeps the
                // background priority.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                Runnable r = (Runnable) p;
                r.run();
            }
            case 2 -> {
                ScheduledRequest request = (ScheduledRequest) p;
                // The listener is held through a reference that may have been cleared, in which
                // case nothing is done.
                MeterListener listener = (MeterListener) request.target.get();
                if (listener != null) {
                    int networkType = request.observer.getNetworkType();
                    NetworkStatsTracker tracker = listener.meter;
                    synchronized (tracker) {
                        int previousType = tracker.networkType;
                        // Skips the update when a type is already recorded and resets on type
                        // change are off, or when the type has not changed and the country is
                        // already known; a previous type of 0 always proceeds.
                        if ((previousType != 0 && !tracker.resetOnTypeChange) || (previousType == networkType && tracker.countryCode != null)) {
                            break;
                        }
                        tracker.networkType = networkType;
                        // Types 1, 0 and 8 only record the new type and keep the current estimate
                        // and samples.
                        if (networkType != 1 && networkType != 0 && networkType != 8) {
                            if (tracker.countryCode == null) {
                                Context context = tracker.context;
                                String region;
                                TelephonyManager telephonyManager;
                                String networkCountryIso;
                                // Prefers the network country code from the telephony service and
                                // falls back to the default locale's country when there is no
                                // context, no service or an empty code; the country is looked up
                                // once and then cached.
                                if (context != null
                                        && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                        && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                    region = Utils.toUpperInvariant(networkCountryIso);
                                } else {
                                    region = Utils.toUpperInvariant(Locale.getDefault().getCountry());
                                }
                                tracker.countryCode = region;
                            }
                            tracker.bitrateEstimate = tracker.initialEstimate(networkType);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // With no open streams the elapsed time reported is 0; otherwise, for
                            // example, a sample started at 1000 ms and now at 1600 ms reports 600
                            // ms.
                            int elapsedMs = tracker.streamCount <= 0 ? 0 : (int) (elapsedRealtime - tracker.sampleStartMs);

                            // The bytes gathered so far are reported with the new estimate before
                            // the sample window and all totals are reset, so data from the old
                            // network does not feed the next estimate.
                            tracker.notifyEstimate(tracker.sampleBytes, elapsedMs, tracker.bitrateEstimate);
                            tracker.sampleStartMs = elapsedRealtime;
                            tracker.sampleBytes = 0L;
                            tracker.totalElapsedMs = 0L;
                            tracker.totalBytes = 0L;
                            SkipReporter reporter = tracker.reporter;
                            reporter.samples.clear();
                            reporter.lastIndex = -1;
                            reporter.totalWeight = 0;
                            reporter.recycledCount = 0;
                        }
                    }
                }
            }
            case 3 -> {
                ListenerEntry listenerEntry = (ListenerEntry) p;
                // The removed flag makes repeated runs harmless; the listener gets the entry's
                // value before the entry leaves its owner's list.
                if (!listenerEntry.removed) {
                    EntryListener listener = listenerEntry.listener;
                    if (listener != null) {
                        listener.release(listenerEntry.value);
                    }
                    listenerEntry.owner.entries.remove(listenerEntry);
                    listenerEntry.removed = true;
                }
            }
            case 4 -> {
                Invocation invocation = (Invocation) p;
                // Completes the invocation with a null result.
                invocation.complete(null);
            }
            case 5 -> {
                Activity activity = (Activity) p;
                int apiLevel = Build.VERSION.SDK_INT;
                // Activities that are already finishing are left alone.
                if (!activity.isFinishing()) {
                    if (apiLevel >= Build.VERSION_CODES.P) {
                        activity.recreate();
                    } else {
                        // On API 26 and 27 the activity is stopped through the reflected method instead of recreate()
                        boolean useStopMethod = apiLevel == Build.VERSION_CODES.O || apiLevel == Build.VERSION_CODES.O_MR1;
                        Method stopMethod = RecreateHelper.performStopMethod;
                        if (useStopMethod && stopMethod == null || RecreateHelper.stopActivityMethod == null && RecreateHelper.relaunchMethod == null) {
                        } else {
                            try {
                                // Throwing null raises a NullPointerException, which the outer
                                // catch turns into the plain recreate at the end.
                                Object actThread = RecreateHelper.mainThreadField.get(activity);
                                if (actThread == null) {
                                    throw null;
                                }
                                Object token = RecreateHelper.tokenField.get(activity);
                                if (token == null) {
                                    throw null;
                                }
                                Application application = activity.getApplication();
                                RecreateCallbacks activityLifecycleCallbacks = new RecreateCallbacks(activity);
                                // The callbacks are registered before the stop or recreate call,
                                // and a DelayedPost carrying the token is queued on the main
                                // handler ahead of it.
                                application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
                                Handler mainHandler = RecreateHelper.mainHandler;
                                mainHandler.post(new DelayedPost(activityLifecycleCallbacks, token, 2));
                                try {
                                    if (useStopMethod) {
                                        Integer configFlags = 0;
                                        Object[] stopArgs = new Object[]{token, null, null, configFlags, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE};
                                        // Nine arguments are passed: the token first, a config
                                        // flag of 0, three false booleans and nulls elsewhere.
                                        stopMethod.invoke(actThread, stopArgs);
                                    } else {
                                        activity.recreate();
                                    }
                                    // Returning on success skips the fallback recreate below; the
                                    // finally still queues the second DelayedPost with the
                                    // application and callbacks, whether the call succeeded or
                                    // threw.
                                    return;
                                } finally {
                                    mainHandler.post(new DelayedPost(application, activityLifecycleCallbacks, 3));
                                }
                            } catch (Throwable ignored) {
                                // fall back to a plain recreate below
                            }
                        }
                        activity.recreate();
                    }
                }
            }
            case 6 -> {
                Loader loader = (Loader) p;
                LoadRequest request = loader.request;
                // Any request still in progress is cancelled before the loader finishes.
                if (request != null) request.cancel();
                loader.finish();
            }
            case 7 -> {
                LoadRequest request = (LoadRequest) p;
                String url = request.url;
                // Posts an event carrying the request's URL through the shared event hub.
                ActionEvent event = new ActionEvent(url, 5, 0, -1);
                EventHub.instance().post(event);
            }
            case 8 -> {
                Subscription subscription = (Subscription) p;
                subscription.dispatch();
            }
            case 9 -> {
                // Stores false under the boot_live key before starting the live activity from the
                // application's current activity.
                com.bumptech.glide.PrefsPresenterSelector.put(Boolean.FALSE, "boot_live");
                LiveActivity.start(App.activity);
            }
            case 10 -> {
                CarouselLayoutManager layoutManager = (CarouselLayoutManager) p;
                layoutManager.refreshKeylineState();
            }
            case 11 -> {
                Keyboard keyboard = (Keyboard) p;
                keyboard.refresh();
            }
            case 12 -> {
                DefaultTimeBar timeBar = (DefaultTimeBar) p;
                // Ends any scrub in progress on the time bar, passing false.
                timeBar.stopScrubbing(false);
            }
            case 13 -> {
                FullscreenDialog fullscreenDialog = (FullscreenDialog) p;
                fullscreenDialog.hide();
            }
            case 14 -> {
                PlayerView playerView = (PlayerView) p;
                playerView.invalidate();
            }
            case 15 -> {
                Function0 function = (Function0) (LambdaFunction) p;
                function.invoke();
            }
            case 16 -> {
                MenuActivity activity = (MenuActivity) p;
                activity.invalidateOptionsMenu();
            }
            case 17 -> {
                androidx.activity.ReportFullyDrawnExecutorImpl executor = (androidx.activity.ReportFullyDrawnExecutorImpl) p;
                // The stored runnable runs once and is then cleared, so later runs do nothing; if
                // it throws, the field is left set.
                Runnable r = executor.runnable;
                if (r != null) {
                    r.run();
                    executor.runnable = null;
                }
            }
            case 18 -> {
                androidx.activity.FullyDrawnReporter reporter = (androidx.activity.FullyDrawnReporter) p;
                androidx.activity.FullyDrawnReporter.runReportRunnable(reporter);
            }
            case 19 -> {
                loadEmojiFont();
            }
            case 20 -> {
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) p;
                // ON_PAUSE is sent only when no activity is resumed, and ON_STOP only when none is
                // started and a pause has already been sent, so stop never comes before pause.
                if (lifecycleOwner.resumedCounter == 0) {
                    lifecycleOwner.pauseSent = true;
                    lifecycleOwner.registry.handleLifecycleEvent(androidx.lifecycle.LifecycleEvent.ON_PAUSE);
                }
                if (lifecycleOwner.startedCounter == 0 && lifecycleOwner.pauseSent) {
                    lifecycleOwner.registry.handleLifecycleEvent(androidx.lifecycle.LifecycleEvent.ON_STOP);
                    lifecycleOwner.stopSent = true;
                }
            }
            case 21 -> {
                List<History> histories = (List<History>) p;
                History.sync(histories);
            }
            case 22 -> {
                HomeCallback callback = (HomeCallback) p;
                ProgressLayout progressLayout = ((HomeActivity) callback.activity).getBinding().progress.layout;
                // Sets the home screen's progress layout to state 1.
                progressLayout.setState(1);
            }
            case 23 -> {
                BackupCallback callback = (BackupCallback) p;
                SettingBackupActivity activity = (SettingBackupActivity) callback.activity;
                com.bumptech.glide.PrefsPresenterSelector.recreate(activity);
            }
            case 24 -> {
                VodActivity activity = (VodActivity) p;
                // Clears the busy flag on the video activity.
                activity.busy = false;
            }
            case 25 -> {
                Spider spider = (Spider) p;
                Spider.release(spider);
            }
            case 26 -> {
                com.google.android.material.timepicker.RadialViewGroup viewGroup = (com.google.android.material.timepicker.RadialViewGroup) p;
                viewGroup.updateLayoutParams();
            }
            case 27 -> {
                SilenceSkipper skipper = (SilenceSkipper) p;
                long skippedUs = skipper.skippedDurationUs;
                // Skipped silence is reported only once it reaches 300000 microseconds (0.3 s);
                // for example 250000 is kept and keeps growing, while 320000 sets the renderer's
                // pending flag and resets the count to 0.
                if (skippedUs >= 300000L) {
                    MultiTypeHolder callback = skipper.callback;
                    // The callback's kind selects the renderer type; kind 27 is the decoder
                    // renderer, any other is the codec renderer.
                    switch (callback.kind) {
                        case 27 -> ((DecoderRenderer) callback.target).skipReportPending = true;
                        default -> ((CodecAudioRenderer) callback.target).hasPendingReportedSkippedSilence = true;
                    }
                    skipper.skippedDurationUs = 0L;
                }
            }
            default -> {
                // Clearing posted first lets schedule post this task again; while the drag helper
                // keeps settling, it reschedules toward the same target state.
                SettleRunnable settle = (SettleRunnable) p;
                settle.posted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) settle.behavior;
                DragHelper dragHelper = behavior.viewDragHelper;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settle.schedule(settle.targetState);
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(settle.targetState);
                }
            }
        }
    }

    /**
     * Loads the emoji font, builds the metadata from it and passes the result or the failure to
     * the loader's callback, then cleans up the loader on both paths.
     */
    private final void loadEmojiFont() {
        androidx.emoji2.text.FontRequestMetadataLoader fontLoader = (androidx.emoji2.text.FontRequestMetadataLoader) payload;
        Object lock;
        lock = fontLoader.lock;
        synchronized (lock) {
            // A null callback means there is no one to deliver to, so the load is skipped and
            // cleanUp is not called.
            if (fontLoader.callback == null) {
                return;
            }
        }
        try {
            FontEntry fontEntry = fontLoader.retrieveFontInfo();
            int resultCode = fontEntry.resultCode;
            if (resultCode == 2) {
                Object pendingLock;
                pendingLock = fontLoader.lock;
                synchronized (pendingLock) {}
            }
            // Any nonzero result code is thrown here and reaches the outer catch, which reports it
            // through onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiMetadataRepo metadata;
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = fontLoader.context;
                FontEntry[] fontEntries = {fontEntry};
                // Both the typeface and the memory-mapped font file are required; if either is
                // null the load fails with an exception.
                Typeface typeface = TypefaceLoader.impl.createFromFonts(context, fontEntries, 0);
                MappedByteBuffer buffer = com.bumptech.glide.BaseDao.mmap(fontLoader.context,
                        fontEntry.source);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new EmojiMetadataRepo(typeface, Utils.readMetadata(buffer));
                } catch (Throwable e) {
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
            } catch (Throwable e) {
                Trace.endSection();
                throw e;
            }
            Trace.endSection();
            // The callback is read again under the lock used for the early check; if it has been
            // cleared meanwhile, the result is dropped.
            synchronized (fontLoader.lock) {
                com.bumptech.glide.BaseDao callback = fontLoader.callback;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            fontLoader.cleanUp();
        } catch (Throwable e) {
            synchronized (fontLoader.lock) {
                com.bumptech.glide.BaseDao callback = fontLoader.callback;
                if (callback != null) {
                    callback.onFailed(e);
                }
            }
            fontLoader.cleanUp();
        }
    }
}

/*
 * Bundles many deferred actions into one Runnable. The constructor stores a target, a second
 * argument named view and an integer flag, and run() switches on the flag, casting target and view
 * to the types that branch expects. The branches load playback artwork, swap a video output
 * surface, handle audio session changes, watch the network type, acquire sessions through
 * SessionManager, forward results to callbacks, load wallpaper config, chain serial executor work,
 * check for updates, load danmaku and maintain search history and suggestion lists. A flag that
 * does not match the argument types fails with a ClassCastException only when run() executes.
 */
package task;

import surface.TextureSurface;

import core.ConfigLoader;

import config.WallConfig;

import util.NetworkReceiver;
import util.NetworkTypeObserver;
import util.DeviceInfo;

import drm.SessionManager;
import drm.SessionReference;

import model.LoadResult;

import handler.ResultHandler;

import request.RequestFuture;

import session.PlaybackSession;

import queue.TransferItem;

import exec.SerialExecutor;

import render.VideoEventListener;

import media.TrackFormat;
import media.VideoSize;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;

import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.bean.Keep;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.service.PlaybackService;
import com.fongmi.android.tv.ui.activity.CastActivity;
import com.fongmi.android.tv.ui.activity.CollectActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.SearchActivity;
import com.fongmi.android.tv.ui.adapter.WordAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

import result.Result;

import draw.RenderHandler;

import files.FileUtil;

import dialog.SubtitleDialog;

import image.ImageUrl;

import player.PlayerImpl;
import player.AudioSessionCallback;
import player.IntValueEvent;
import player.PlayerCallbacks;

import org.json.JSONObject;

public final class TaskEvent implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 28 have their own case, and every other value,
     * including negatives, runs the default suggestion-list branch.
     */
    public final int flag;
    /**
     * Receiver of the action; its expected type depends entirely on flag, for example a
     * PlaybackService for 0 or a SerialExecutor for 15.
     */
    public final Object target;
    /**
     * Argument passed to the action despite its name; for flag 21 the roles swap, so target is the
     * Runnable and view is the SerialExecutor.
     */
    public final Object view;

    /**
     * Stores the three values without checking them, so the cast that each flag needs is only
     * tested later, inside run().
     */
    public TaskEvent(Object target, Object view, int flag) {
        this.flag = flag;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void run() {
        // Stays VISIBLE so that the record layout visibility in case 28 resolves to VISIBLE when
        // the list is not empty.
        int visible = View.VISIBLE;
        // Each case ends with its own return, so no branch falls through into the next one.
        switch (flag) {
            case 0:
                {
                    PlaybackSession session = (PlaybackSession) this.view;
                    PlaybackService service = (PlaybackService) target;
                    // Any failure here, such as a failed or interrupted load, is only printed, so
                    // the artwork map and the session notification stay as they were.
                    try {
                        HashMap map = service.artworks;
                        String key = PlaybackService.getArtUrl();
                        // skipMemoryCache and dontTransform make Glide decode the bitmap again and
                        // deliver it without resizing or cropping.
                        RequestBuilder request = Glide.with(service)
                                .asBitmap().skipMemoryCache().dontTransform()
                                .load(ImageUrl.build(PlaybackService.getArtUrl()));
                        RequestFuture future = new RequestFuture();
                        // The future acts as target and listener, and the direct executor delivers
                        // the result on the loading thread, so future.get() below can return.
                        request.into(future, future, request, executor.DirectExecutor.INSTANCE);
                        // blocks until the artwork bitmap has been loaded
                        map.put(key, (Bitmap) future.get());
                        // The artwork is read back from the map by the same URL key after it is
                        // stored, then pushed to the session before the notification is refreshed.
                        PlaybackService.setArtwork(session,
                                service.artworks.get(PlaybackService.getArtUrl()));
                        notice.SessionNotifier.update(session.current());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 1:
                {
                    TextureSurface owner = (TextureSurface) target;
                    SurfaceTexture oldTexture = owner.texture;
                    Surface oldSurface = owner.surface;
                    SurfaceTexture texture;
                    // A new Surface is wrapped around the incoming SurfaceTexture and recorded on
                    // the owner before any player sees it.
                    Surface surface = new Surface(texture = (SurfaceTexture) this.view);
                    owner.texture = texture;
                    owner.surface = surface;
                    // Every registered player is switched to the new surface before the old
                    // texture and surface are released, so no player is left drawing to a released
                    // surface.
                    for (PlayerCallbacks callbacks : owner.listeners) {
                        callbacks.player.setVideoSurface(surface);
                    }
                    // Either old object may be null the first time a texture arrives, so each
                    // release is guarded on its own.
                    if (oldTexture != null) {
                        oldTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    return;
                }
            case 2:
                {
                    state.StateHolder holder = (state.StateHolder) target;
                    Object value = this.view;
                    Object previous = holder.value;
                    // The new value is stored even when it equals the old one; only the follow-up
                    // messages and event depend on a change.
                    holder.value = value;
                    if (!previous.equals(value)) {
                        AudioSessionCallback sessionCallback = (AudioSessionCallback) holder.callback;
                        Integer sessionId = (Integer) value;
                        int sessionIdValue = sessionId;
                        PlayerImpl player = sessionCallback.player;
                        // verifyThread runs before the renderer messages, so they are only sent
                        // from the thread the player expects.
                        player.verifyThread();
                        // The new audio session id is sent to renderers with message codes 1 and
                        // 2, both for track type 10, and then announced to listeners as event 21.
                        player.sendRendererMessage(sessionId, 1, 10);
                        player.sendRendererMessage(sessionId, 2, 10);
                        IntValueEvent valueEvent = new IntValueEvent(sessionIdValue, 1);
                        player.listeners.sendEvent(21, valueEvent);
                    }
                    return;
                }
            case 3:
                {
                    NetworkTypeObserver observer = (NetworkTypeObserver) target;
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    // The receiver is built around the observer, so each connectivity broadcast
                    // reaches the branch for flag 4 with that observer.
                    NetworkReceiver receiver = new NetworkReceiver(observer, 0);
                    ((Context) this.view).registerReceiver(receiver, filter);
                    return;
                }
            case 4:
                {
                    NetworkTypeObserver observer = (NetworkTypeObserver) ((NetworkReceiver) target).observer;
                    Context context = (Context) this.view;
                    // The type is first read from the context; the telephony path below refines it
                    // only when the device is on API 31 or later and this first reading is 5.
                    int networkType = NetworkTypeObserver.getNetworkType(context);
                    // on API 31+ the network type is refined through a telephony callback
                    if (DeviceInfo.SDK_INT >= Build.VERSION_CODES.S && networkType == 5) {
                        try {
                            TelephonyManager telephony = (TelephonyManager) context.getSystemService("phone");
                            util.DisplayInfoCallback displayCallback = new util.DisplayInfoCallback(observer);
                            // The callback is registered and at once unregistered; a
                            // RuntimeException from either call falls back to reporting type 5
                            // directly.
                            telephony.registerTelephonyCallback(observer.executor, displayCallback);
                            telephony.unregisterTelephonyCallback(displayCallback);
                        } catch (RuntimeException e) {
                            observer.updateNetworkType(5);
                        }
                    } else {
                        observer.updateNetworkType(networkType);
                    }
                    return;
                }
            case 5:
                {
                    SessionReference reference = (SessionReference) target;
                    SessionManager manager = reference.manager;
                    // A session is acquired only while the manager is still prepared (prepareCount
                    // is not zero) and this reference has not been released; otherwise the request
                    // is dropped.
                    if (manager.prepareCount != 0 && !reference.released) {
                        Looper looper = manager.playbackLooper;
                        TrackFormat format = (TrackFormat) this.view;
                        reference.session = manager.acquireSession(looper, reference.eventDispatcher,
                                format, false);
                        // The reference joins the manager's list only after its session is set, so
                        // entries in that list always carry a session.
                        manager.references.add(reference);
                    }
                    return;
                }
            case 6:
                ((util.ValueCallback) target).accept(this.view);
                return;
            case 7:
                ((ResultHandler) target).onResult((Result) this.view);
                return;
            case 8:
                ((source.SourceCallback) target)
                        .onLoaded((LoadResult) this.view);
                return;
            case 9:
                {
                    transfer.Transfer task = (transfer.Transfer) target;
                    // busy is cleared before open is called, so the transfer is free again when
                    // the Uri is opened.
                    task.busy = false;
                    task.open((Uri) this.view);
                    return;
                }
            case 10:
                ((ConfigLoader) target)
                        .load((callback.Callback) this.view);
                return;
            case 11:
                ((provider.ApiSource) target)
                        .load((callback.Callback) this.view);
                return;
            case 12:
                ((callback.Callback) target).onMessage((String) this.view);
                return;
            case 13:
                {
                    String emptyUrl = "";
                    WallConfig wallConfig = (WallConfig) target;
                    callback.Callback listener = (callback.Callback) this.view;
                    provider.ApiSource source = provider.ApiSources.current;
                    // Success or failure is reported to the listener through App.post, and both
                    // paths end with wallConfig holding a config.
                    try {
                        File file = FileUtil.getWallFile(0);
                        WallConfig.fetch(file);
                        // A non-empty wall file after fetch counts as a successful download; a
                        // missing or zero-length file falls back to the config looked up from the
                        // current source URL with type 2.
                        if (file.exists() && file.length() > 0L) {
                            com.bumptech.glide.PrefsPresenterSelector.put(0, "wall");
                            core.EventBus.getDefault()
                                    .post(new events.RefreshEvent(7));
                        } else {
                            wallConfig.setConfig(Config.find(TextUtils.isEmpty(source.url) ? ""
                                    : source.url, 2));
                        }
                        // The success callback is posted before the config's update() is called,
                        // so a Throwable from update() also leads to an error report.
                        App.post(new provider.SuccessTask(listener, 1));
                        ((Config) wallConfig.config).update();
                    } catch (Throwable e) {
                        // On any Throwable the error is posted with code 3, and the config is
                        // reset from the source URL the same way as the empty-file case.
                        App.post(new provider.ErrorTask(listener, e, 3));
                        wallConfig.setConfig(Config.find(!TextUtils.isEmpty(source.url)
                                ? source.url : emptyUrl, 2));
                        e.printStackTrace();
                    }
                    return;
                }
            case 14:
                {
                    common.Holder holder = ((queue.ItemAction) target).holder;
                    TransferItem item = (TransferItem) this.view;
                    ((transfer.Transfer) ((queue.TransferManager) holder.owner).store.transfers
                            .get(item.key)).stop(true);
                    return;
                }
            case 15:
                {
                    Runnable runnable = (Runnable) this.view;
                    SerialExecutor serialExecutor = (SerialExecutor) target;
                    // The finally block makes scheduleNext run even if the task throws, so the
                    // serial queue keeps draining; the exception still leaves run().
                    try {
                        runnable.run();
                    } finally {
                        serialExecutor.scheduleNext();
                    }
                    return;
                }
            case 16:
                {
                    Activity activity = (Activity) this.view;
                    common.Updater updater = (common.Updater) target;
                    try {
                        // The release or dev channel picks which JSON file is fetched; any network
                        // or JSON error is only printed, so no dialog appears.
                        JSONObject response = new JSONObject(net.Http.string("https://update.example/"
                                + "apk/".concat(updater.dev ? "dev" : "release") + "/leanback.json"));
                        String name = response.optString("name");
                        String desc = response.optString("desc");
                        int code = response.optInt("code");
                        // A dialog is posted only when the "update" preference is true. A dev
                        // build also needs a name other than "2.9.5" and a code of at least 295,
                        // and a release build needs a code above 295, so a release code of exactly
                        // 295 shows nothing.
                        if (com.bumptech.glide.PrefsPresenterSelector.getBoolean("update", false)
                                && (updater.dev ? !name.equals("2.9.5") && code >= 295 : code > 295)) {
                            App.post(new support.UpdateDialogTask(updater, activity, name, desc,
                                    2));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 17:
                {
                    ((render.RendererListener) ((event.VideoEventDispatcher) target).listener).renderer
                            .getClass();
                    return;
                }
            case 18:
                {
                    event.VideoEventDispatcher dispatcher = (event.VideoEventDispatcher) target;
                    PlayerImpl player = ((PlayerCallbacks) (VideoEventListener) dispatcher.listener).player;
                    // The size is stored on the player before listeners are told, so a listener
                    // reading player.videoSize during event 25 sees the new value.
                    VideoSize videoSize = player.videoSize = (VideoSize) this.view;
                    callbacks.TaskEvent sizeEvent = new callbacks.TaskEvent(videoSize, 29);
                    player.listeners.sendEvent(25, sizeEvent);
                    return;
                }
            case 19:
                {
                    event.VideoEventDispatcher dispatcher = (event.VideoEventDispatcher) target;
                    analytics.AnalyticsCollector collector = ((PlayerCallbacks) (VideoEventListener) dispatcher.listener).player.analytics;
                    // The error is logged under event id 1030 at the collector's current event
                    // time.
                    analytics.EventTime eventTime = collector.currentEventTime();
                    collector.sendEvent(eventTime, 1030,
                            new errors.ErrorEvent(eventTime, (Exception) this.view, 23));
                    return;
                }
            case 20:
                {
                    event.VideoEventDispatcher dispatcher = (event.VideoEventDispatcher) target;
                    analytics.AnalyticsCollector collector = ((PlayerCallbacks) (VideoEventListener) dispatcher.listener).player.analytics;
                    analytics.EventTime eventTime = collector.currentEventTime();
                    // The string is logged under event id 1019 at the collector's current event
                    // time.
                    collector.sendEvent(eventTime, 1019,
                            new analytics.StringEvent(eventTime, (String) this.view, 1));
                    return;
                }
            case 21:
                {
                    Runnable runnable = (Runnable) target;
                    SerialExecutor serialExecutor = (SerialExecutor) this.view;
                    // Same as flag 15, with the roles swapped: target is the task and view is the
                    // executor.
                    try {
                        runnable.run();
                    } finally {
                        serialExecutor.scheduleNext();
                    }
                    return;
                }
            case 22:
                {
                    danmaku.DanmakuLoader danmakuLoader = (danmaku.DanmakuLoader) target;
                    Danmaku item = (Danmaku) this.view;
                    ((DanmakuView) danmakuLoader.view).clear();
                    if (!item.isEmpty()) {
                        event.Logger.tag("oOoOoOo0O0O0oO0o")
                                .debug(item.getUrl());
                        DanmakuView danmakuView = (DanmakuView) danmakuLoader.view;
                        parser.DanmakuParser danmakuParser = new parser.DanmakuParser();
                        loader.DataLoader dataLoader = new loader.DataLoader(2, false);
                        // A failed load is only printed; the parser still takes whatever data
                        // source the loader holds.
                        try {
                            dataLoader.load(item.getUrl());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        danmakuParser.dataSource = (data.DataSource) dataLoader.dataSource;
                        settings.DanmakuConfig config = (settings.DanmakuConfig) danmakuLoader.context;
                        danmakuView.prepare();
                        danmakuView.handler.config = config;
                        RenderHandler handler = danmakuView.handler;
                        handler.parser = danmakuParser;
                        media.DisplayTimer timer = danmakuParser.timer;
                        // The handler's timer is replaced only when the parser supplies one, so a
                        // null parser timer keeps the existing one.
                        if (timer != null) {
                            handler.timer = timer;
                        }
                        danmakuView.handler.callback = danmakuView.callback;
                        RenderHandler readyHandler = danmakuView.handler;
                        // ready and stopped are reset and a fresh DrawTask installed before
                        // message 5 is sent, so the handler starts from a clean state.
                        readyHandler.ready = false;
                        readyHandler.drawTask = new tasks.DrawTask(readyHandler,
                                1);
                        readyHandler.stopped = false;
                        readyHandler.sendEmptyMessage(5);
                    }
                    return;
                }
            case 23:
                PlayerView.setArtworkBitmap((PlayerView) target, (Bitmap) this.view);
                return;
            case 24:
                // Merges the list in view into the list in target through Keep.merge.
                Keep.merge((List) target, (List) this.view);
                return;
            case 25:
                {
                    CastActivity activity = (CastActivity) target;
                    // Builds a subtitle dialog bound to the given view and enables it before
                    // showing it over the cast activity.
                    SubtitleDialog subtitleDialog = new SubtitleDialog();
                    subtitleDialog.subtitleView = (SubtitleView) this.view;
                    subtitleDialog.enabled = true;
                    subtitleDialog.show(activity);
                    return;
                }
            case 26:
                {
                    Site site = (Site) this.view;
                    CollectActivity activity = (CollectActivity) target;
                    // The search uses the "keyword" intent extra; any Throwable is swallowed, so a
                    // failed search for one site leaves no trace.
                    try {
                        activity.viewModel.search(site,
                                activity.getIntent().getStringExtra("keyword"), false);
                    } catch (Throwable e) {}
                    return;
                }
            case 27:
                {
                    LiveActivity activity = (LiveActivity) target;
                    // Same dialog setup as flag 25, shown over the live activity instead.
                    SubtitleDialog subtitleDialog = new SubtitleDialog();
                    subtitleDialog.subtitleView = (SubtitleView) this.view;
                    subtitleDialog.enabled = true;
                    subtitleDialog.show(activity);
                    return;
                }
            case 28:
                {
                    WordAdapter adapter = ((SearchActivity) target).recordAdapter;
                    List list = adapter.items;
                    String keyword = (String) this.view;
                    // Removing the keyword first stops duplicates: searching "c" again in [a, b,
                    // c] gives [c, a, b].
                    list.remove(keyword);
                    list.add(0, keyword);
                    // keep only the eight most recent keywords
                    if (list.size() > 8) {
                        list.remove(8);
                    }
                    adapter.refresh();
                    int size = list.size();
                    ((SearchActivity) adapter.listener).binding.recordLayout
                            .setVisibility(size == 0 ? View.GONE : visible);
                    return;
                }
            default:
                {
                    WordAdapter adapter = ((com.fongmi.android.tv.ui.activity.SuggestTask) target).activity.wordAdapter;
                    ArrayList list = (ArrayList) adapter.items;
                    // The suggestion list is replaced in place rather than swapped, so the adapter
                    // keeps the same list object before refresh() is called.
                    list.clear();
                    list.addAll((List) this.view);
                    adapter.refresh();
                    return;
                }
        }
    }
}

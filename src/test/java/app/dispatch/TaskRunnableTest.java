/*
 * Robolectric tests for TaskRunnable, which performs a different action depending on the integer
 * kind given with its target. Most tests build a target, pass it to run with one kind, sometimes
 * twice to show a second run changes nothing, and then assert the visible effect. The effects
 * checked include released surfaces, thread priority, network rate reports, listener removal,
 * activity recreation, view and dialog changes, lifecycle events, database rows, silence skipping
 * and side-sheet settling. idle drains the main looper so that posted work has run before the
 * assertions.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.*;
import android.widget.FrameLayout;
import androidx.activity.ReportFullyDrawnExecutorImpl;
import androidx.activity.FullyDrawnReporter;
import androidx.emoji2.text.FontRequestMetadataLoader;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.ui.*;
import app.boot.EventHub;
import app.menu.MultiTypeHolder;
import app.ui.EmojiMetadataRepo;
import audio.*;
import bandwidth.*;
import callback.*;
import com.bumptech.glide.PrefsPresenterSelector;
import com.bumptech.glide.BaseDao;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.History;
import com.fongmi.android.tv.db.AppDatabase_Impl;
import com.fongmi.android.tv.ui.activity.*;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.timepicker.RadialViewGroup;
import common.*;
import connectivity.ScheduledRequest;
import dialog.*;
import drag.*;
import events.*;
import input.*;
import java.io.*;
import java.nio.*;
import java.time.Duration;
import java.util.*;
import lambdas.*;
import loader.*;
import messages.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import player.*;
import sheet.*;
import surface.*;
import sync.*;
import ui.*;
import util.*;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * Shared application context, and a list that callbacks append to; assertions compare it in
     * order.
     */
    final Context c = RuntimeEnvironment.getApplication();
    final List<Object> got = new ArrayList<>();

    /**
     * Builds a fresh TaskRunnable on every call, so any effect of repeating a run must come from
     * state kept on the target.
     */
    static void run(Object p, int kind) { new TaskRunnable(p, kind).run(); }
    /**
     * Runs everything queued on the main looper; needed where the action posts its work, as with
     * activity recreation and menu rebuilds.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    /**
     * Creates an activity and drives it through Robolectric's setup to the resumed state.
     */
    static <T extends Activity> T start(Class<T> t) { return Robolectric.buildActivity(t).setup().get(); }

    @Test public void releasesSurfaceOnce() {
        TextureSurface s = new TextureSurface(); PlayerImpl p = new PlayerImpl(Looper.getMainLooper());
        s.listeners.add(new PlayerCallbacks(p));
        // The second kind 0 run happens after texture and surface are already null, and the
        // assertion expects the player's video surface cleared as well.
        p.setVideoSurface(s.surface = new Surface(s.texture = new SurfaceTexture(0))); run(s, 0); run(s, 0);
        assertTrue(p.videoSurface == null && s.texture == null && s.surface == null);
    }

    @Test public void runsAtBackgroundPriority() {
        run((Runnable) () -> got.add(Process.getThreadPriority(Process.myTid())), 1);
        // 10 is THREAD_PRIORITY_BACKGROUND; the value is in got without idling, so the action
        // lowered the priority of this thread and ran the Runnable inline.
        assertEquals(List.of(10), got);
    }

    @Test public void meterTakesNetworkType() {
        NetworkStatsTracker m = new NetworkStatsTracker(c, false), m1 = new NetworkStatsTracker(c, true);
        // One empty sample is queued in m's reporter; the test later expects it drained after a
        // single rate report.
        m.listeners.add((ms, bytes, rate) -> got.add(rate)); m.reporter.samples.add(new long[3]);
        NetworkTypeObserver o = new NetworkTypeObserver(Runnable::run); m.observe(o); m1.observe(o);
        run(new ScheduledRequest(new java.lang.ref.WeakReference<>(null), o), 2);
        // Types 2, 5 and 1 are pushed in turn, with the looper drained after each. m keeps type 2
        // while m1 ends on type 1.
        for (int type : new int[]{2, 5, 1}) {
            o.updateNetworkType(type);
            idle();
        }
        // Exactly one rate reaches m's listener.
        assertEquals(List.of(6_200_000L), got);
        assertTrue(m.networkType == 2 && m.countryCode != null && m.reporter.samples.isEmpty());
        assertTrue(m1.networkType == 1 && m1.bitrateEstimate == 3_100_000L);
    }

    @Test public void simpleSteps() throws Exception {
        ListenerEntry.Owner owner = new ListenerEntry.Owner();
        // The entry is run twice with kind 3. An empty owner.entries and a single "v" in got show
        // that the first run delivers and removes the entry and the second does nothing.
        ListenerEntry e = owner.add(got::add, "v");
        run(e, 3);
        run(e, 3);
        assertTrue(owner.entries.isEmpty());
        // Kind 4 on a bare Invocation leaves its result null.
        Invocation i = new Invocation(); run(i, 4);
        assertNull(i.get());
        // Kind 6 cancels the loader's current request and marks the loader finished.
        Loader l = new Loader(); LoadRequest r = l.request = new LoadRequest("http://localhost/a"); run(l, 6);
        assertTrue(r.canceled && l.finished);
        // Kind 7 on the request publishes an ActionEvent through EventHub whose text is the
        // request URL.
        EventHub.instance().listeners.add(x -> got.add(((ActionEvent) x).text)); run(r, 7);
        // Kind 8 hands the subscription's pending item 1 to its consumer.
        Subscription s = new Subscription(got::add); s.pending.add(1); run(s, 8);
        // The constructor without a kind runs the function's invoke, which appends 2.
        new TaskRunnable(new LambdaFunction<Object>() { public Object invoke() { return got.add(2); } }).run();
        assertEquals(List.of("v", "http://localhost/a", 1, 2), got);
    }

    @Test public void recreatesActivityUnlessFinishing() {
        // a is recreated, so its old instance is destroyed once the looper idles; b is already
        // finishing and is left alone.
        Activity a = start(Activity.class), b = start(Activity.class); b.finish(); run(a, 5); run(b, 5); idle();
        assertTrue(a.isDestroyed() && !b.isDestroyed());
    }

    @Test public void opensLiveWithBootLiveOff() {
        // boot_live is set to true first, so the test can see kind 9 switch it off while starting
        // LiveActivity from the application when no activity is current.
        App.activity = null; PrefsPresenterSelector.put(true, "boot_live"); run(null, 9);
        assertFalse(PrefsPresenterSelector.getBoolean("boot_live", true));
        assertEquals(LiveActivity.class.getName(), shadowOf(App.instance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void viewSteps() {
        FrameLayout v = new FrameLayout(c); CarouselLayoutManager m = new CarouselLayoutManager(v);
        // Kind 10 clears the carousel keyline state; kind 11 on an upper-case keyboard makes its
        // first key "A".
        m.keylineState = new float[1]; run(m, 10); Keyboard k = new Keyboard(); k.upper = true; run(k, 11);
        DefaultTimeBar t = new DefaultTimeBar(c); t.listeners.add((pos, canceled) -> got.add(pos + "" + canceled));
        // Kind 12 ends the scrub at position 7 without canceling, which gives "7false"; kind 14
        // invalidates the PlayerView.
        t.startScrubbing(7); run(t, 12); PlayerView p = new PlayerView(c); run(p, 14);
        RadialViewGroup g = new RadialViewGroup(c, 100);
        // After kind 26, the second of the four children is translated 100 along x, matching the
        // 100 passed to the group.
        for (int i = 0; i < 4; i++) g.addView(new View(c)); run(g, 26);
        assertTrue(m.keylineState == null && shadowOf(p).wasInvalidated());
        assertEquals(List.of("A", "7false"), List.of(k.keys.get(0), got.get(0)));
        assertEquals(100f, g.getChildAt(1).getTranslationX(), 0.01f);
    }

    @Test public void activitySteps() {
        // Kind 13 dismisses the shown dialog.
        FullscreenDialog d = new FullscreenDialog(start(Activity.class)); d.show(); run(d, 13);
        // Kind 16 makes the activity rebuild its options menu, seen as menuBuilds rising after
        // idle.
        MenuActivity a = start(MenuActivity.class); int builds = a.menuBuilds; run(a, 16); idle();
        // Kind 22 leaves the home screen's progress layout in status 1; kind 24 clears vod.busy;
        // kind 23 finishes the backup activity, which is destroyed after idle.
        HomeActivity home = start(HomeActivity.class); run(new HomeCallback(home), 22);
        VodActivity vod = start(VodActivity.class); vod.busy = true; run(vod, 24);
        SettingBackupActivity backup = start(SettingBackupActivity.class); run(new BackupCallback(backup), 23); idle();
        assertTrue(!d.isShowing() && a.menuBuilds > builds && !vod.busy && backup.isDestroyed());
        assertEquals(1, home.getBinding().progress.layout.getStatus());
    }

    @Test public void activityLibrarySteps() {
        ReportFullyDrawnExecutorImpl once = new ReportFullyDrawnExecutorImpl(() -> got.add(1));
        // once is run twice with kind 17, but its callback appends 1 only once; kind 18 runs the
        // reporter's callback.
        run(once, 17); run(once, 17); run(new FullyDrawnReporter(() -> got.add(2)), 18);
        assertEquals(List.of(1, 2), got);
    }

    /**
     * DAO stub whose onLoaded records the loaded repo and then defers to BaseDao, and whose
     * onFailed records the failure message; its insert and update methods do nothing.
     */
    public BaseDao callback() {
        return new BaseDao() {
            public void onLoaded(EmojiMetadataRepo m) { got.add(m); super.onLoaded(m); }
            public void onFailed(Throwable t) { got.add(t.getMessage()); }
            public List insertAll(List l) { return l; }
            public void updateAll(ArrayList l) {}
            public Long insert(Object o) { return 0L; }
            public void update(Object o) {}
        };
    }

    /**
     * Writes a 68-byte font file, built from a fixed byte layout, into the cache directory and
     * returns it.
     */
    public static File emojiFont(Context c) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(68).putInt(0x10000).putInt(0x10000).putInt(0).putInt(0x6D657461).putInt(0).putInt(28).putInt(40);
        b.putInt(1).putInt(0).putInt(0).putInt(1).putInt(0x456D6A69).putInt(28).putInt(12);
        b.order(ByteOrder.LITTLE_ENDIAN).putInt(8).putShort((short) 4).putShort((short) 4).putInt(4);
        File f = new File(c.getCacheDir(), "emoji.ttf");
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(b.array()); }
        return f;
    }

    @Test public void loadsEmojiFont() throws Exception {
        FontRequestMetadataLoader loader = new FontRequestMetadataLoader(c, Uri.fromFile(emojiFont(c)), callback());
        // The same loader is run twice, yet got holds only one repo ahead of the failure message,
        // so the second run adds nothing.
        run(loader, 19); run(loader, 19);
        // A path that does not exist fails, and onFailed records a message carrying result code 1.
        run(new FontRequestMetadataLoader(c, Uri.fromFile(new File("/nope")), callback()), 19);
        assertTrue(got.toString(), got.get(0) instanceof EmojiMetadataRepo);
        assertEquals(List.of("fetchFonts result is not OK. (1)"), got.subList(1, got.size()));
    }

    @Test public void sendsPauseThenStop() {
        ProcessLifecycleOwner o = new ProcessLifecycleOwner(), busy = new ProcessLifecycleOwner();
        // pauseSent starts false on both owners. busy has a resumed count of 1 and gets no events
        // from kind 20, while o gets ON_PAUSE then ON_STOP.
        o.pauseSent = busy.pauseSent = false; busy.resumedCounter = 1; run(o, 20); run(busy, 20);
        assertEquals("[ON_PAUSE, ON_STOP]", o.registry.events.toString());
        assertTrue(busy.registry.events.isEmpty());
    }

    @Test public void syncsHistories() {
        // Kind 21 on a list holding one history leaves exactly one row in the History table.
        History h = new History(); h.key = "k"; run(new ArrayList<>(List.of(h)), 21);
        assertEquals(1, DatabaseUtils.queryNumEntries(AppDatabase_Impl.get().getReadableDatabase(), "History"));
    }

    @Test public void reportsSkippedSilenceToRenderer() {
        DecoderRenderer decoder = new DecoderRenderer(); CodecAudioRenderer codec = new CodecAudioRenderer();
        SilenceSkipper s = new SilenceSkipper(new MultiTypeHolder(decoder, 27));
        SilenceSkipper s2 = new SilenceSkipper(new MultiTypeHolder(codec, 0));
        // 299,999 µs skipped leaves no report pending. 350,000 sets a pending report on both
        // renderer types and zeros s's skipped count.
        s.skippedDurationUs = 299999;
        run(s, 27);
        assertFalse(decoder.skipReportPending);
        s.skippedDurationUs = s2.skippedDurationUs = 350000; run(s, 27); run(s2, 27);
        assertTrue(decoder.skipReportPending && codec.hasPendingReportedSkippedSilence && s.skippedDurationUs == 0);
    }

    @Test public void settlesSideSheet() {
        FrameLayout parent = new FrameLayout(c); View v = new View(c); parent.addView(v); v.layout(0, 0, 10, 10);
        // v starts hidden. The drag helper is set sliding v toward (100, 200) with state 2, and
        // the settle runnable targets state 3.
        v.setVisibility(View.GONE); SideSheetBehavior b = new SideSheetBehavior(); b.view = v;
        (b.viewDragHelper = new DragHelper(parent)).smoothSlideTo(v, 100, 200); b.state = 2;
        // The first kind 28 run finds the slide unfinished and leaves posted set.
        SettleRunnable t = new SettleRunnable(b, v); t.targetState = 3; run(t, 28);
        assertTrue(t.posted);
        // After 300 ms, a further run settles: posted clears, v's left edge reaches 100, state
        // becomes the target 3 and v is visible again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); run(t, 28);
        assertTrue(!t.posted && v.getLeft() == 100 && b.state == 3 && v.getVisibility() == View.VISIBLE);
        // Kind 29 leaves state 4 unchanged.
        b.state = 4; run(t, 29);
        assertEquals(4, b.state);
    }
}

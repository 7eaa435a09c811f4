/*
 * Exercises many unrelated behaviours that all sit behind the one EmojiMetadataRepo class. The
 * constructor argument, either an integer or the argument types, picks the behaviour. The generic
 * primary, secondary, tertiary and quaternary fields hold whatever state that behaviour uses.
 * Tests seed and read those fields through casts and the map helper, so each test depends on which
 * type a field holds for the constructor it used. The fixed 1920x1080 mdpi screen makes dialog
 * pixel widths predictable. Helpers build base URLs, seeded URL selectors, subtitle cue lists and
 * an in-memory emoji metadata buffer.
 */
package app.ui;

import static org.junit.Assert.*;
import android.graphics.*;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.*;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import androidx.emoji2.text.MetadataRepoNode;
import androidx.fragment.app.*;
import com.bumptech.glide.*;
import com.bumptech.glide.manager.BoundedPool;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.adapter.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import java.nio.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.Deflater;
import alert.AppDialog;
import cache.*;
import common.ItemObservable;
import dash.BaseUrl;
import danmaku.DanmakuContext;
import fontmeta.MetadataList;
import listener.*;
import okhttp3.mockwebserver.*;
import pool.*;
import subtitle.*;
import text.Cue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-mdpi")
public class EmojiMetadataRepoTest {
    /**
     * A HomeActivity that also implements the three callback interfaces, so one activity instance
     * can be handed to any of the dialog constructors below.
     */
    public static class Host extends HomeActivity implements TextChoiceCallback, EntryCallback, OptionCallback {}
    /**
     * Unchecked cast helper so the generic fields can be used as maps without repeating the cast.
     */
    static Map map(Object o) { return (Map) o; }
    /**
     * Builds a BaseUrl that passes the label twice, followed by the two integers.
     */
    static BaseUrl url(String l, int p, int w) { return new BaseUrl(l, l, p, w); }
    /**
     * Replacing quaternary with a seeded Random makes the weighted choice in selectBaseUrl
     * repeatable for a given seed.
     */
    static EmojiMetadataRepo urls(long seed) {
        var r = new EmojiMetadataRepo(16);
        r.quaternary = new Random(seed);
        return r;
    }
    /**
     * a and b share the value 1 in the first integer while c has 2. The tests expect a or b to
     * come back, never c, and an empty list to give null.
     */
    @Test public void selectBaseUrl() {
        BaseUrl a = url("a", 1, 1), b = url("b", 1, 3), c = url("c", 2, 9);
        var r = urls(7919);
        assertSame(a, r.selectBaseUrl(List.of(c, b, a)));
        // With the random source removed the call must still return, and it picks a even though b
        // is listed first.
        r.quaternary = null;
        assertSame(a, r.selectBaseUrl(List.of(b, a, c)));
        // Seed 1 picks b, the entry built with the larger second integer (3 versus 1).
        assertSame(b, urls(1).selectBaseUrl(List.of(a, b)));
        assertNull(r.selectBaseUrl(List.of()));
    }
    /**
     * primary holds exclusions keyed by label and secondary holds exclusions keyed by the first
     * integer, each mapped to an expiry time. An entry whose expiry equals now counts as expired,
     * so c (key 3) survives while a and b are filtered out.
     */
    @Test public void applyExclusionsAndRemoveExpired() {
        var r = new EmojiMetadataRepo(16);
        long now = SystemClock.elapsedRealtime();
        map(r.primary).put("a", now + 9);
        map(r.secondary).put(2, now + 9);
        map(r.secondary).put(3, now);
        var c = url("c", 3, 1);
        assertEquals(List.of(c), r.applyExclusions(List.of(url("a", 1, 1), url("b", 2, 1), c)));
        var m = new HashMap<Object, Object>(Map.of("y", 6L, "z", 7L));
        // removeExpired drops entries whose time is not after the given instant. y at 6 equals 6
        // and is removed, while z at 7 stays.
        EmojiMetadataRepo.removeExpired(6L, m);
        assertEquals(Map.of("z", 7L), m);
    }
    /**
     * Each integer argument builds a different list dialog on the same Host activity.
     */
    @Test public void listDialogs() {
        var a = Robolectric.buildActivity(Host.class).setup().get();
        var d23 = new EmojiMetadataRepo(a, 23);
        assertEquals(List.of("Home", "Live"), ((ItemAdapter) new EmojiMetadataRepo(a, 22).tertiary).items);
        assertTrue(new EmojiMetadataRepo(a, 4).quaternary instanceof OptionAdapter);
        var dialog = (AppDialog) d23.quaternary;
        // With an empty entry adapter show() does nothing, so the dialog stays hidden until an
        // item exists.
        d23.show();
        assertFalse(dialog.isShowing());
        ((EntryAdapter) d23.tertiary).items.add("x");
        d23.show();
        assertTrue(dialog.isShowing() && dialog.getWindow().getAttributes().width == 768);
        // The activity-only constructor lists three entries and sizes its dialog at 1152 pixels,
        // wider than the 768 of the kind-23 dialog.
        var d = new EmojiMetadataRepo(a);
        assertEquals(List.of("Home", "Live", "Search"), ((ItemAdapter) d.secondary).items);
        d.show();
        dialog = (AppDialog) d.tertiary;
        assertTrue(dialog.isShowing() && dialog.getWindow().getAttributes().width == 1152);
    }
    /**
     * Stream 3 is AudioManager.STREAM_MUSIC. Requesting 50 out of 100 lands on 7, which is half of
     * 15 rounded down. The call is also logged under the AudioRenderController tag.
     */
    @Test public void setVolume() {
        var am = App.instance.getSystemService(AudioManager.class);
        am.setStreamVolume(3, 15, 0);
        new EmojiMetadataRepo(App.instance).setVolume("0", new org.fourthline.cling.model.types.UnsignedIntegerTwoBytes(50));
        assertEquals(7, am.getStreamVolume(3));
        assertEquals("setVolume: 50", ShadowLog.getLogsForTag("AudioRenderController").get(0).msg);
    }
    /**
     * An empty store returns the shared Collections.emptyList() instance itself, and adding the
     * same fragment twice throws IllegalStateException.
     */
    @Test public void fragmentStore() {
        var s = new EmojiMetadataRepo(13);
        assertSame(Collections.emptyList(), s.getFragments());
        var f = new Fragment();
        s.addFragment(f);
        assertEquals(List.of(f), s.getFragments());
        assertThrows(IllegalStateException.class, () -> s.addFragment(f));
        var m = new FragmentStateManager(f);
        s.makeActive(m);
        assertSame(f, s.findActiveFragment(f.who));
        assertSame(f, s.findFragmentByWho(f.who));
        // makeInactive leaves a null slot in the active list instead of shrinking it.
        s.makeInactive(m);
        assertTrue(s.getActiveFragments().get(0) == null);
    }
    /**
     * The server answers the first request with a jar holding Init and Proxy classes and any later
     * request with 404. The assertions show a jar is fetched once and then reused from its cached
     * file.
     */
    @Test public void parseJarAndLoad() throws Exception {
        try (var srv = new MockWebServer()) {
            srv.enqueue(new MockResponse().setBody(new okio.Buffer().write(java.nio.file.Files.readAllBytes(app.spider.SpiderHolderTest.jar("jar-a", "Init", "Proxy").toPath()))));
            srv.enqueue(new MockResponse().setResponseCode(404));
            var path = srv.url("/a").toString();
            var r = new EmojiMetadataRepo(19);
            r.parseJar("k", path);
            // Loading the jar under key k runs its Init class, which stores the application
            // context in a static field.
            assertSame(App.instance, ((ClassLoader) map(r.primary).get("k")).loadClass("com.github.catvod.spider.Init").getField("context").get(null));
            // Repeating the same key must not download again.
            r.parseJar("k", path);
            // A ";md5;" suffix whose checksum matches the cached file also reuses it, so the
            // server has still seen only one request.
            r.parseJar("k2", path + ";md5;" + hash.Checksum.md5(BaseDao.jarFile(path)));
            assertEquals(1, srv.getRequestCount());
            r.parseJar("k3", path);
            // Loading a file that does not exist leaves no entry, so secondary ends with exactly
            // the three jar keys.
            r.load("x", new java.io.File("/none"));
            assertEquals(Set.of("k", "k2", "k3"), map(r.secondary).keySet());
        }
    }
    @Test public void addSample() {
        var r = new EmojiMetadataRepo(28);
        r.addSample(10);
        r.addSample(30);
        // After samples 10 and 30, primary holds the latest sample (30), secondary the running
        // total (40), tertiary the count (2), and quaternary reads 10000.
        assertEquals("[30, 40, 2, 10000]", Arrays.toString(new Object[]{r.primary, r.secondary, r.tertiary, r.quaternary}));
    }
    @Test public void createPoolsAndClear() {
        var r = new EmojiMetadataRepo(2, false);
        // clear() before any pool exists must not throw.
        r.clear();
        var kept = r.tertiary = new SizedPool(2);
        // createPools keeps a pool already placed in tertiary and fills primary and quaternary
        // with LinkedPool instances.
        r.createPools(true);
        Object[] pools = {r.primary, r.secondary, r.tertiary, r.quaternary};
        assertTrue(pools[0] instanceof LinkedPool && pools[2] == kept && pools[3] instanceof LinkedPool);
        for (Object p : pools) ((BoundedPool) p).pool.add("x");
        r.clear();
        for (Object p : pools) assertTrue(((BoundedPool) p).pool.isEmpty());
    }
    /**
     * The observer is a dynamic proxy that logs only the capital letters of each called method's
     * name plus its arguments, and "null" when there are none. The log is then compared as one
     * string.
     */
    @Test public void objectAdapter() {
        var r = new EmojiMetadataRepo(new androidx.leanback.widget.Presenter());
        var log = new ArrayList<>();
        ((ItemObservable) r.primary).registerObserver((ItemObservable.Observer) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ItemObservable.Observer.class}, (p, m, a) -> log.add(m.getName().replaceAll("[a-z]", "") + Arrays.toString(a))));
        // Traced: inserting two at 0 gives IRI[0, 2] and appending c gives IRI[2, 1]. The empty
        // addAll notifies nothing. Removing 10 from index 1 is clamped to the two remaining items,
        // giving IRR[1, 2], and removing from index 5 is out of range and silent.
        r.addAll(0, List.of("a", "b"));
        r.add("c");
        r.addAll(1, List.of());
        r.removeItems(1, 10);
        r.removeItems(5, 1);
        // Replacing the items and changing the presenter selector each send a full change with no
        // arguments (Cnull). clear then removes the single remaining item, giving IRR[0, 1].
        r.setItems(List.of("x"));
        r.notifyArrayItemRangeChanged(0, 1);
        r.setPresenterSelector(new decoration.RowPresenterSelector());
        r.clear();
        assertEquals("[IRI[0, 2], IRI[2, 1], IRR[1, 2], Cnull, IRC[0, 1], Cnull, IRR[0, 1]]", log.toString());
    }
    @Test public void danmakuSettingsAndPrepared() {
        // A stored danmu_alpha of 80 becomes transparency 204, which is 80% of 255.
        PrefsPresenterSelector.put(80, "danmu_alpha");
        var r = new EmojiMetadataRepo(5);
        var c = (DanmakuContext) r.secondary;
        assertArrayEquals(new float[]{1.2f, 204, 32, 3}, new float[]{c.scrollSpeedFactor, c.transparency, c.margin, c.displayer.config.strokeWidth}, 0f);
        assertEquals(Set.of(1, 4, 5, 6), map(c.filters.filterMap.get("1018_Filter").data).keySet());
        var tags = new ArrayList<>();
        // The callback records the tag of each setting applied, so the order 18, 15, 10 is part of
        // what applySettings guarantees.
        c.registerConfigChangedCallback((ctx, tag, values) -> tags.add(tag));
        PrefsPresenterSelector.put(9, "danmu_speed");
        r.applySettings();
        assertEquals(0.8f, c.scrollSpeedFactor, 0f);
        assertEquals(List.of(18, 15, 10), tags);
        // isPrepared stays false until tertiary holds a view that is prepared and whose handler
        // reports ready.
        assertFalse(r.isPrepared());
        var view = new master.flame.danmaku.ui.widget.DanmakuView(App.instance);
        r.tertiary = view;
        view.prepare();
        view.handler.ready = true;
        assertTrue(r.isPrepared());
    }
    /**
     * A raw subtitle segment 51 bytes long. Passing 48 as the length cuts it short.
     */
    static final byte[] SET = {20,0,7,0,0,1,-1,-128,-128,-1,21,0,13,0,1,0,-64,0,0,6,0,2,0,1,1,1,22,0,19,0,100,0,50,0,0,0,0,0,0,0,0,0,0,0,0,10,0,20,-128,0,0};
    /**
     * Builds a kind-20 parser, parses data[0, n) with every cue requested, and gathers the cues
     * from each CuesWithTiming result.
     */
    static List<Cue> cues(byte[] data, int n) {
        var out = new ArrayList<Cue>();
        new EmojiMetadataRepo(20).parse(data, 0, n, OutputOptions.allCues(), v -> out.addAll(((CuesWithTiming) v).cues));
        return out;
    }
    @Test public void parsePgsAndLegacy() {
        Cue cue = cues(SET, 51).get(0);
        assertArrayEquals(new float[]{0.1f, 0.4f, 0.02f}, new float[]{cue.position, cue.line, cue.size}, 1e-6f);
        // Pixel (1, 0) must come out opaque white, 0xFFFFFFFF.
        assertEquals(0xFFFFFFFF, cue.bitmap.getPixel(1, 0));
        // A deflated copy of the same bytes still yields one cue, so the parser accepts compressed
        // input as well.
        var d = new Deflater();
        d.setInput(SET);
        d.finish();
        var z = new byte[99];
        assertEquals(1, cues(z, d.deflate(z)).size());
        // Truncated input produces no cue rather than an exception.
        assertTrue(cues(SET, 48).isEmpty());
        // Copying the segment at offset 3 checks that parseToLegacySubtitle honours a non-zero
        // start offset.
        System.arraycopy(SET, 0, z, 3, 51);
        assertEquals(1, new EmojiMetadataRepo(20).parseToLegacySubtitle(3, z, 51).getCues(0).size());
    }
    @Test public void activeResources() throws Exception {
        var r = new EmojiMetadataRepo(18);
        // The future waits up to five seconds for the release callback to arrive.
        var out = new CompletableFuture<EngineResource>();
        r.quaternary = (ResourceListener) (k, res) -> out.complete(res);
        Key key = new Key() {};
        r.activate(key, new EngineResource("old", true, false, key, null));
        var old = (ResourceWeakReference) map(r.secondary).get(key);
        // Activating the same key again must clear the earlier weak reference, dropping both its
        // referent and its resource.
        r.activate(key, new EngineResource("bmp", true, false, key, null));
        assertTrue(old.get() == null && old.resource == null);
        ((ResourceWeakReference) map(r.secondary).get(key)).enqueue();
        assertEquals("bmp", out.get(5, TimeUnit.SECONDS).resource);
        assertTrue(map(r.secondary).isEmpty());
    }
    /**
     * secondary holds the edges. The traversal is post-order, so c is emitted before b and b
     * before a, and c appears once though reachable twice.
     */
    @Test public void dfs() {
        var r = new EmojiMetadataRepo(0);
        var edges = (collection.SimpleArrayMap) r.secondary;
        edges.put("a", new ArrayList<>(List.of("b", "c")));
        edges.put("b", new ArrayList<>(List.of("c")));
        var result = new ArrayList<Object>();
        r.dfs("a", result, new HashSet<>());
        assertEquals(List.of("c", "b", "a"), result);
        // Adding c → a closes a cycle, which dfs reports with a RuntimeException.
        edges.put("c", new ArrayList<>(List.of("a")));
        assertThrows(RuntimeException.class, () -> r.dfs("a", new ArrayList<>(), new HashSet<>()));
    }
    @Test public void start() throws Exception {
        // The latch is needed because start() runs the primary Runnable off the test thread.
        var ran = new CountDownLatch(1);
        var r = new EmojiMetadataRepo("a", "b", "c");
        r.primary = (Runnable) ran::countDown;
        r.start();
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
    @Test public void onCancel() {
        var parent = new FrameLayout(App.instance);
        var view = new View(App.instance);
        parent.addView(view);
        view.startAnimation(new AlphaAnimation(0, 1));
        boolean[] done = {false};
        // onCancel must clear the running animation from the view and run the AnimationInfo
        // completion callback.
        new EmojiMetadataRepo(view, parent, new AnimationInfo(() -> done[0] = true), null, 0).onCancel();
        assertTrue(view.getAnimation() == null && done[0]);
    }
    /**
     * Builds a little-endian buffer holding n entries. A 20-byte header and n 4-byte offsets come
     * first, so the entry area starts at v = 20 + 4n. Each 32-byte entry begins at t = v + 20 +
     * 32i and stores t - v, the first int of the row, the constant 4, and the count and values of
     * the remaining ints. For n = 2, v is 28 and the entries start at 48 and 80. The offset
     * written for entry 0 is 48 - 20 = 28.
     */
    static MetadataList emoji(int[]... e) {
        int n = e.length, v = 20 + 4 * n;
        var b = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort(0, (short) 8).putShort(6, (short) 4).putInt(8, 8).putInt(12, 4).putInt(16, n);
        b.putShort(v, (short) 18).putShort(v + 4, (short) 4).putShort(v + 16, (short) 8);
        for (int i = 0, t = v + 20; i < n; i++, t += 32) {
            b.putInt(20 + 4 * i, t - 20 - 4 * i).putInt(t, t - v).putInt(t + 4, e[i][0]).putInt(t + 8, 4).putInt(t + 12, e[i].length - 1);
            for (int j = 1; j < e[i].length; j++) b.putInt(t + 12 + 4 * j, e[i][j]);
        }
        return new MetadataList(b, 8);
    }
    @Test public void emojiIndex() {
        var r = new EmojiMetadataRepo(Typeface.DEFAULT, emoji(new int[]{0x1F600, 0x1F600}, new int[]{0x1F1EF, 0x1F1EF, 0x1F1F5}));
        // secondary holds the first int of each row as UTF-16 chars: U+1F600 followed by U+1F1EF.
        assertEquals("\uD83D\uDE00\uD83C\uDDEF", new String((char[]) r.secondary));
        var root = (MetadataRepoNode) r.tertiary;
        // The tree is keyed by each row's remaining ints, so the path 1F1EF → 1F1F5 ends at the
        // node for entry index 1.
        assertEquals(1, root.get(0x1F1EF).get(0x1F1F5).data.index);
        // A row holding only 0x41 and nothing after it is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new EmojiMetadataRepo(Typeface.DEFAULT, emoji(new int[]{0x41})));
    }
}

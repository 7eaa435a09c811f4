/*
 * Tests TaskEvent, which takes a target object and an integer kind and routes each callback
 * invoked on it to behaviour specific to that target. Callbacks covered include samples,
 * selections, text, cues, permission results, observers, decoder buffer release, scores and item
 * clicks. Each test builds a target, wraps it with ev, fires one callback and inspects the
 * target's fields. result builds a Result from JSON with n empty list items plus optional leading
 * fields, parsed by the app's Gson.
 */
package callbacks;

import static org.junit.Assert.*;
import android.app.*;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import androidx.media3.decoder.*;
import androidx.media3.decoder.av1.Gav1Decoder;
import androidx.media3.decoder.iamf.IamfDecoder;
import androidx.media3.decoder.mpegh.MpeghDecoder;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.*;
import com.fongmi.android.tv.bean.Class;
import com.fongmi.android.tv.ui.activity.*;
import com.fongmi.android.tv.ui.custom.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import java.util.*;
import content.*;
import cues.*;
import extractor.TrackOutput;
import fragments.*;
import inputcontent.InputContentImpl;
import items.*;

@RunWith(RobolectricTestRunner.class)
public class TaskEventTest {

    static <T extends Activity> T start(java.lang.Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    static TaskEvent ev(Object target, int kind) {
        return new TaskEvent(target, kind);
    }

    static int size(Object list) {
        return ((List<?>) list).size();
    }

    /**
     * For example, result(2, "") parses {'list':[{},{}]}. A non-empty more must end with a comma
     * because it is placed before 'list'.
     */
    static Result result(int n, String more) {
        return App.instance.gson.fromJson("{" + more + "'list':[" + String.join(",", Collections.nCopies(n, "{}")) + "]}", Result.class);
    }

    @Test
    public void seiToOutputs() {
        var r = new app.spider.SpiderHolder(new ArrayList<>());
        var a = new TrackOutput(1, 3);
        var b = new TrackOutput(2, 3);
        r.first = new TrackOutput[]{a, b};
        byte[] sei = {4, 16, -75, 0, 49, 'G', 'A', '9', '4', 3, 0x42, -1, 1, 2, 3, 4, 5, 6, -128};
        // The same parsed payload goes to every output in r.first. Each receives the six payload
        // bytes and one sample record whose first value is the 9000 time passed in.
        ev(r, 4).onSample(9000, new util.ByteData(sei));
        for (TrackOutput o : new TrackOutput[]{a, b}) {
            assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6}, o.data.toByteArray());
            assertArrayEquals(new long[]{9000, 1, 6, 0}, o.samples.get(0));
        }
    }

    @Test
    public void selections() {
        var c = new download.DownloadController();
        // Three tracks give three selections. The third carries group index 2 (the first
        // argument), track index 2 and value 9.
        var list = ev(c, 0).createSelections(2, new ItemGroup("a", "b", "c"), new int[]{7, 8, 9});
        var t = (download.TrackInfo) list.get(2);
        assertEquals(Arrays.asList(3, 2, 2, 9), Arrays.asList(list.size(), t.groupIndex, t.trackIndex, t.value));
    }

    @Test
    public void appendText() {
        StringBuilder sb = new StringBuilder();
        // Only the three known content types append text. The anonymous ContentItem and null add
        // nothing.
        for (ContentItem i : new ContentItem[]{new ContentTypeA("a"), new ContentTypeB("b"), new ContentLabel("c"), new ContentItem() {}, null}) ev(sb, 0).appendText(i, 0);
        assertEquals("abc", sb.toString());
    }

    @Test
    public void cueQueue() {
        var q = new CueQueue();
        // The event at 1000 falls before outputStartTimeUs 5000, so both events are queued but
        // only the one at 6000 is written.
        q.outputStartTimeUs = 5000;
        ev(q, 6).accept(new CueEvent(Arrays.asList("hi"), 1000, 500));
        ev(q, 6).accept(new CueEvent(Arrays.asList("yo"), 6000, 500));
        assertEquals(Arrays.asList(2, 1, 6000L), Arrays.asList(q.entries.size(), q.written.size(), q.written.get(0).timeUs));
    }

    @Test
    public void listBuilder() {
        var b = collect.TaskBuilder.builder();
        ev(b, 0).accept(new CueEvent(new ArrayList<>(), 1, 1));
        assertEquals(1, b.build().size());
        // Anything other than a CueEvent is cast and fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> ev(b, 0).accept("x"));
    }

    @Test
    public void listenerByKind() {
        List<Object> seen = new ArrayList<>();
        ItemBase l = new ItemBase() {
            public void onTypeChanged(ItemType o) { seen.add(o); }
            public void onChildChanged(ItemChild o) { seen.add(o); }
            public void onEntryChanged(entries.EntryInfo o) { seen.add(o); }
            public void onStateChanged(ItemState o) { seen.add(o); }
            public void onLinkChanged(ItemLink o) { seen.add(o); }
        };
        ItemType now = new ItemType();
        var sent = Arrays.asList(new ItemType(), new ItemChild(), new entries.EntryInfo(), now, new ItemState(), new media.VideoSize(640, 360));
        // Kinds 24 through 29 each reach one callback, and seen must equal sent in order. Kind 27
        // is given a PlayerSnapshot and must deliver its ItemType, now.
        for (int k = 24; k < 30; k++) ev(k == 27 ? new media.PlayerSnapshot(now) : sent.get(k - 24), k).invoke(l);
        assertEquals(sent, seen);
    }

    @Test
    public void imeContent() {
        var v = new viewbind.ContentView(App.instance);
        var d = new ClipDescription("p", new String[]{"image/png"});
        var l = Uri.parse("http://l");
        // A grant that succeeds is accepted. The stored content keeps the link URI and carries the
        // input content info in its extras.
        assertTrue(ev(v, 0).onCommitContent(new input.ContentWrapper(new InputContentImpl(Uri.parse("content://x"), d, l)), 1, null));
        var got = v.received.get(0);
        assertEquals(l, got.linkUri);
        assertNotNull(got.extras.getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        var denied = new InputContentImpl(Uri.parse("content://y"), d, null) {
            public void requestPermission() { throw new SecurityException(); }
        };
        // If requestPermission throws SecurityException the commit is refused and false is
        // returned.
        assertFalse(ev(v, 0).onCommitContent(new input.ContentWrapper(denied), 1, null));
    }

    @Test
    public void storagePermission() {
        var a = start(FileActivity.class);
        // A granted storage permission points the activity at external storage. A denied one
        // finishes the activity.
        ev(a, 10).onResult(true);
        assertEquals(Environment.getExternalStorageDirectory(), a.dir);
        ev(a, 10).onResult(false);
        assertTrue(a.isFinishing());
    }

    @Test
    public void permissionDialog() {
        var a = start(SettingCustomActivity.class);
        // A denial shows no dialog. A grant shows one sized at 70% of the screen width.
        ev(a, 12).onResult(false);
        assertNull(getLatestDialog());
        ev(a, 12).onResult(true);
        var d = getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals((int) (0.7F * a.getResources().getDisplayMetrics().widthPixels), d.getWindow().getAttributes().width);
    }

    @Test
    public void micPermission() {
        var mic = new CustomMic(start(Activity.class));
        // The microphone listens only after a granted result.
        ev(mic, 0).onResult(false);
        assertFalse(mic.listening);
        ev(mic, 0).onResult(true);
        assertTrue(mic.listening);
    }

    @Test
    public void sampleIndex() {
        var e = ev(new extract.SampleTable(44100, 100000), 0);
        // The rate is 44100 per second and there are 100000 samples. 2,000,000 µs is 2 s, so the
        // index is 88200. A negative time clamps to 0, and a time past the end clamps to the last
        // index, 99999.
        assertEquals(Arrays.asList(88200L, 0L, 99999L), Arrays.asList(e.getSampleIndex(2000000), e.getSampleIndex(-5), e.getSampleIndex(60000000)));
    }

    @Test
    public void releaseBuffers() {
        var i = new IamfDecoder();
        var m = new MpeghDecoder();
        var g = new Gav1Decoder();
        var s = new subtitle.SubtitleDecoder();
        var a = new SimpleDecoderOutputBuffer();
        var b = new SimpleDecoderOutputBuffer();
        var v = new VideoDecoderOutputBuffer();
        var o = new subtitle.SubtitleOutput();
        o.cues.add("cue");
        ev(i, 1).releaseOutputBuffer(a);
        ev(s, 2).releaseOutputBuffer(o);
        ev(m, 8).releaseOutputBuffer(b);
        ev(g, 5).releaseOutputBuffer(v);
        // Each decoder puts the released buffer at the head of its available queue.
        assertEquals(Arrays.asList(a, o, b, v), Arrays.asList(i.availableOutputs.peek(), s.availableOutputs.peek(), m.availableOutputs.peek(), g.availableOutputs.peek()));
        // Releasing the subtitle output also clears its cues.
        assertTrue(o.cues.isEmpty());
    }

    @Test
    public void collectResult() {
        var a = start(CollectActivity.class);
        // Kind 9 with two items fills the first result page and the first site entry.
        ev(a, 9).onChanged(result(2, ""));
        var page = (ResultFragment) a.getPager().getAdapter().instantiateItem(a.getPager(), 0);
        assertEquals(2, size(page.adapter.tertiary));
        assertEquals(2, ((Collect) ((List<?>) a.siteAdapter.tertiary).get(0)).list.size());
    }

    @Test
    public void homeRebuilt() {
        // The site's categories are M and a padded " T ".
        var home = App.instance.gson.fromJson("{key:k,categories:[M,' T ']}", Site.class);
        config.VodConfigHolder.INSTANCE.home = home;
        var a = start(HomeActivity.class);
        var res = result(12, "class:[{type_id:2,type_name:T},{type_id:1,type_name:M},{type_id:3}],filters:{1:[{key:zq}]},");
        ev(a, 11).onChanged(res);
        var ts = (List<?>) a.typeAdapter.tertiary;
        // The three type entries follow the site's category order, so M comes before T although
        // the result lists T first. The padded " T " still matches T.
        assertEquals(3, ts.size());
        assertEquals("M", ((Class) ts.get(1)).getTypeName());
        assertEquals("T", ((Class) ts.get(2)).getTypeName());
        // The filter given for type_id 1 is attached to M.
        assertTrue(App.instance.gson.toJson(ts.get(1)).contains("zq"));
        var f = a.getHomeFragment();
        int n = com.bumptech.glide.PrefsPresenterSelector.getColumns(res.getStyle(home.getStyle()));
        // Rows are the header count plus 12 items divided into rows of n, rounded up. For example,
        // n = 5 gives 3 rows.
        assertEquals(f.getHeaderCount() + (12 + n - 1) / n, size(f.rowAdapter.tertiary));
        assertEquals(1, f.binding.progressLayout.getStatus());
    }

    @Test
    public void resultPage() {
        var f = new ResultFragment();
        ev(f, 18).onChanged(result(3, ""));
        assertEquals(3, size(f.adapter.tertiary));
    }

    @Test
    public void typePage() throws Exception {
        var pages = new ArrayList<String>();
        ((js.JsLoader) loader.BaseLoader.instance.spiders.second).spiders.put("pages", new com.github.catvod.crawler.Spider() {
            public String categoryContent(String typeId, String pg) {
                pages.add(typeId + pg);
                return pg.equals("2") ? "{'list':[{}]}" : "{'list':[]}";
            }
        });
        var site = new Site();
        site.key = "pages";
        site.api = "x.js";
        config.VodConfigHolder.INSTANCE.sites.add(site);
        var f = TypeFragment.newInstance("pages", "t1", true);
        start(Activity.class).getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // An empty first page leaves the adapter empty and the page counter at 1.
        ev(f, 16).onChanged(result(0, ""));
        assertEquals(0, size(f.adapter.tertiary));
        assertEquals(1, f.pageState.page);
        // The constructor taking a null Class appends three items, advances to page 2 and hides
        // the progress bar (8 is View.GONE).
        new TaskEvent(f, (Class) null).onChanged(result(3, ""));
        assertEquals(3, size(f.adapter.tertiary));
        assertEquals(2, f.pageState.page);
        assertEquals(8, f.binding.progress.progressBar.getVisibility());
        // Pumps the main looper for up to about 3 seconds until two page requests have been made
        // and loading has stopped.
        for (int i = 0; i < 300 && (pages.size() < 2 || f.pageState.loading); i++, Thread.sleep(10)) org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Pages 2 and 3 were requested. Page 2 adds one item, making 4, and the empty page 3 ends
        // loading.
        assertEquals(List.of("t12", "t13"), pages);
        assertEquals(4, size(f.adapter.tertiary));
        assertFalse(f.pageState.loading);
        // Removing the site keeps the shared config list as other tests expect it.
        config.VodConfigHolder.INSTANCE.sites.remove(site);
    }

    @Test
    public void codecScore() {
        TrackFormat joc = new TrackFormat("audio/eac3-joc", 0), uhd = new TrackFormat("video/avc", 3840);
        // An eac3-joc track scores 1 against an eac3 codec and 0 against ac3. A 3840-wide avc
        // track scores 0 on a codec reporting 1920.
        assertEquals(1, ev(joc, 0).score(new codec.CodecInfo("audio/eac3", 0)));
        assertEquals(0, ev(joc, 0).score(new codec.CodecInfo("audio/ac3", 0)));
        assertEquals(0, ev(uhd, 0).score(new codec.CodecInfo("video/avc", 1920)));
    }

    @Test
    public void episodeClick() {
        var p = new episodes.EpisodePanel(new View(App.instance));
        var one = new Episode("", "");
        var two = new Episode("", "");
        p.episodeAdapter.items.addAll(Arrays.asList(one, two));
        ev(p, 0).onItemClick(two);
        // A click activates the clicked episode, deactivates the rest and hides the panel view (8
        // is View.GONE).
        assertTrue(two.isActivated() && !one.isActivated());
        assertEquals(8, p.view.getVisibility());
        // With keepSelection set, a click leaves the previously activated episode active.
        p.episodeAdapter.keepSelection = true;
        one.setActivated(true);
        ev(p, 0).onItemClick(two);
        assertTrue(one.isActivated());
    }
}

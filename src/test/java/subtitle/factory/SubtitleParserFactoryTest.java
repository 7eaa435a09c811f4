/*
 * Exercises SubtitleParserFactory with two instances built from different integer arguments. One
 * covers nine subtitle MIME types and the other serves the refusal cases. The tests check the
 * decoder class chosen for each MIME type, a sample SRT parse, track types and format support.
 * They also cover bundle serialization through a Parcel, path bounds, renderer and loader
 * creation, signature lookup, and reading a timestamp line.
 */
package subtitle.factory;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.*;
import android.graphics.RectF;
import android.os.*;
import java.io.*;
import java.util.*;
import media.TrackFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import subtitle.CuesWithTiming;

@RunWith(RobolectricTestRunner.class)
public class SubtitleParserFactoryTest {
    /**
     * f must support every entry in mimes. other, built with 1, covers the cases expected to
     * differ, such as the IllegalStateException for text/vtt.
     */
    SubtitleParserFactory f = new SubtitleParserFactory(6), other = new SubtitleParserFactory(1);
    Context c = RuntimeEnvironment.getApplication();
    String[] mimes = {"text/x-ssa", "text/vtt", "application/x-mp4-vtt", "application/x-subrip", "application/x-quicktime-tx3g",
            "application/pgs", "application/vobsub", "application/dvbsubs", "application/ttml+xml"};

    /**
     * Gives each format one four-byte initialization-data entry, so no decoder created from it
     * sees an empty initialization list.
     */
    static TrackFormat fmt(String mime) {
        TrackFormat t = new TrackFormat(mime);
        t.initializationData.add(new byte[4]);
        return t;
    }

    @Test
    public void fromStyleResource() {
        // The style id is looked up by name at run time; an id of 0 is the case expected to throw.
        int style = c.getResources().getIdentifier("SubtitleItemStyle", "style", c.getPackageName());
        assertEquals(26, SubtitleParserFactory.fromStyleResource(c, style).variant);
        assertThrows(IllegalArgumentException.class, () -> SubtitleParserFactory.fromStyleResource(c, 0));
    }

    @Test
    public void serializeBundles() {
        var items = new collection.BundleCollection();
        items.add(Map.of("k", "v"));
        byte[] b = SubtitleParserFactory.serializeBundles(items, 7);
        Parcel p = Parcel.obtain();
        p.unmarshall(b, 0, b.length);
        // unmarshall leaves the data position at the end of the bytes, so it must be reset to 0
        // before readBundle or nothing would be read.
        p.setDataPosition(0);
        Bundle bundle = p.readBundle(getClass().getClassLoader());
        assertEquals("v", ((Bundle) bundle.getParcelableArrayList("c").get(0)).getString("k"));
        assertEquals(7, bundle.getLong("d"));
    }

    @Test
    public void createLinePath() {
        RectF r = new RectF();
        SubtitleParserFactory.createLinePath(0, 0, 10, 5).computeBounds(r, true);
        assertEquals(new RectF(0, 0, 10, 5), r);
    }

    @Test
    public void createRenderer() {
        assertTrue(new SubtitleParserFactory(17).createRenderer(null, f, f, c) instanceof images.TextRenderer);
        assertEquals(com.bumptech.glide.RequestManager.class, f.createRenderer(null, f, f, c).getClass());
    }

    @Test
    public void createSubtitleDecoder() {
        String names = "";
        // Builds a space-separated list of decoder class names in mimes order, so one comparison
        // covers all nine mappings.
        for (String m : mimes) names += f.createSubtitleDecoder(fmt(m)).getClass().getSimpleName() + " ";
        assertEquals("SsaDecoder VttDecoder Mp4VttDecoder SubripDecoder Tx3gDecoder EmojiMetadataRepo VobSubDecoder DvbSubDecoder TtmlDecoder ", names);
        List<Object> out = new ArrayList<>();
        byte[] srt = "1\n00:00:01,000 --> 00:00:02,500\n<b>Hi</b>\n".getBytes();
        // The cue runs from 1,000 ms to 2,500 ms, giving a start of 1,000,000 µs and a duration of
        // 1,500,000 µs. The bold tags must be stripped from the text.
        f.createSubtitleDecoder(fmt(mimes[3])).parse(srt, 0, srt.length, null, out::add);
        CuesWithTiming cues = (CuesWithTiming) out.get(0);
        assertEquals("1000000 1500000 Hi", cues.startTimeUs + " " + cues.durationUs + " " + cues.cues.get(0).text);
        var pgs = (app.ui.EmojiMetadataRepo) f.createSubtitleDecoder(fmt(mimes[5]));
        assertTrue(pgs.primary instanceof core.ParsableByteArray && pgs.tertiary instanceof pgs.CueBuilder);
        assertThrows(IllegalArgumentException.class, () -> f.createSubtitleDecoder(fmt(null)));
        assertThrows(IllegalStateException.class, () -> other.createSubtitleDecoder(fmt("text/vtt")));
    }

    @Test
    public void supportsFormat() {
        for (String m : mimes) assertTrue(f.supportsFormat(fmt(m)));
        assertFalse(f.supportsFormat(fmt(null)) || other.supportsFormat(fmt("text/vtt")));
    }

    @Test
    public void getTrackType() {
        String types = "";
        // Each digit is one track type, in mimes order; the factory built with 1 answers 1 for PGS
        // where f answers 2.
        for (String m : mimes) types += f.getTrackType(fmt(m));
        assertEquals("112122221", types);
        assertEquals("Unsupported MIME type: x", assertThrows(IllegalArgumentException.class, () -> f.getTrackType(fmt("x"))).getMessage());
        assertEquals(1, other.getTrackType(fmt("application/pgs")));
    }

    @Test
    public void readFirstLine() throws Exception {
        // The expected value is the first line's UTC timestamp in epoch milliseconds; the text
        // after the newline does not change it.
        assertEquals(1704164645000L, f.readFirstLine(null, new stream.StreamSource(new ByteArrayInputStream("2024-01-02T03:04:05Z\nx".getBytes()))));
    }

    @Test
    public void viewModelsAndLifecycle() {
        assertTrue(new SubtitleParserFactory(9).create(null) instanceof loader.Loader);
        assertTrue(((androidx.fragment.app.FragmentManagerViewModel) other.create(null, null)).stateAutomaticallySaved);
        int[] started = {0};
        // The counter is already 1 right after addListener, so the listener must run synchronously
        // at registration.
        f.addListener(() -> started[0]++);
        assertEquals(1, started[0]);
    }

    @Test
    public void getSignatures() throws Exception {
        PackageManager pm = c.getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = "a.b";
        info.signatures = new Signature[]{new Signature("abcd")};
        Shadows.shadowOf(pm).installPackage(info);
        assertArrayEquals(info.signatures, f.getSignatures(pm, "a.b"));
    }

    @Test
    public void create() {
        assertEquals(List.of(), f.create());
        // Each call must return a new empty list, not one shared instance.
        assertNotSame(f.create(), f.create());
    }
}

/*
 * Tests SpiderHolder, whose many constructors each wrap a different collaborator, with one test
 * per role. The roles are spider loading and proxying, jar download, line reading, caption tracks,
 * image headers, extractor sniffing, URL building, pooling, transcoding, toString, dialogs and
 * small holders. Spider jars are built at run time from the compiled classes in
 * app.spider.jars.contents. JarHost swaps the dex loader's class lookup for a URLClassLoader over
 * that jar. The test instance is itself the download callback and logs every callback into seen,
 * in arrival order, for download() to check.
 */
package app.spider;

import static org.junit.Assert.*;

import android.graphics.*;
import android.graphics.drawable.*;
import com.fongmi.android.tv.App;
import com.github.catvod.crawler.*;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.jar.*;
import okhttp3.mockwebserver.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowLooper;

/**
 * The class implements DownloadCallback so that download() can pass this to SpiderHolder and read
 * the calls back from seen.
 */
@RunWith(RobolectricTestRunner.class)
public class SpiderHolderTest implements callback.DownloadCallback {
    /**
     * Robolectric shadow for BaseDexClassLoader. While active, a dex loader made for a jar path
     * loads ordinary JVM class files from that jar. The dir and lib arguments are ignored.
     */
    @Implements(dalvik.system.BaseDexClassLoader.class)
    public static class JarHost {
        /**
         * One URLClassLoader per shadowed loader. It is set only by the shadowed constructor,
         * which must run before findClass.
         */
        URLClassLoader jar;

        @Implementation
        protected void __constructor__(String path, File dir, String lib, ClassLoader parent) throws IOException {
            // The path becomes a single file URL. Keeping the given parent lets crawler types such
            // as Spider resolve from the test classpath, so instances from the jar can be cast to
            // the test's Spider type.
            jar = new URLClassLoader(new URL[]{new File(path).toURI().toURL()}, parent);
        }

        @Implementation
        protected java.lang.Class<?> findClass(String name) throws ClassNotFoundException {
            // loadClass asks the parent first and then the jar. Classes found in the jar are
            // defined by the URLClassLoader, which spiders() checks.
            return jar.loadClass(name);
        }
    }

    /**
     * An activity that is also a SliderCallback and SliderListener, so that dialogs() can hand one
     * object to every SpiderHolder constructor it tries.
     */
    public static class Screen extends activity.BaseActivity implements listener.SliderCallback, listener.SliderListener {
    }

    /**
     * Callback log: an Integer for each progress, the File on success, and the fixed string
     * "error" on failure, so the assertions never depend on an error message.
     */
    List<Object> seen = new ArrayList<>();

    public void progress(int p) { seen.add(p); }

    public void success(File f) { seen.add(f); }

    public void error(String m) { seen.add("error"); }

    /**
     * Wraps raw bytes as a source with a single Glide ImageHeaderParser, in a mutable list, and a
     * fresh ArrayPool. imageReader() uses it for both the PNG and the EXIF input.
     */
    static SpiderHolder image(byte[] b) {
        return new SpiderHolder(new common.SourceStream(new ByteArrayInputStream(b)), new ArrayList<>(List.of(new com.bumptech.glide.load.ImageHeaderParser())), new memory.ArrayPool());
    }

    // A spider jar of the named classes of app.spider.jars.contents, as com.github.catvod.spider.*, its name in place of "jar-a".
    public static File jar(String name, String... classes) throws IOException {
        // The name is also the temp-file prefix, and createTempFile needs at least three
        // characters.
        File f = File.createTempFile(name, ".jar");
        try (var out = new JarOutputStream(new FileOutputStream(f))) {
            for (String c : classes) {
                out.putNextEntry(new JarEntry("com/github/catvod/spider/" + c + ".class"));
                // Every listed class must exist under app/spider/jars/contents, or
                // getResourceAsStream returns null and the read fails.
                byte[] b = SpiderHolderTest.class.getResourceAsStream("/app/spider/jars/contents/" + c + ".class").readAllBytes();
                // ISO-8859-1 maps each byte to one char and back, so the replaces leave all other
                // bytes unchanged. Both replacements keep the same length: each package path has
                // 24 chars, and names like "jar-b" match the 5 chars of "jar-a". This keeps the
                // class file's string length prefixes valid.
                out.write(new String(b, "ISO-8859-1").replace("app/spider/jars/contents", "com/github/catvod/spider").replace("jar-a", name).getBytes("ISO-8859-1"));
            }
        }
        return f;
    }

    @Test
    public void spiders() throws Exception {
        // jar-c holds only Foo. jar-a and jar-b also hold Init and a Proxy that answers only to
        // its own jar name.
        String jar = "file://" + jar("jar-c", "Foo"), a = "file://" + jar("jar-a", "Init", "Proxy", "Foo"), b = "file://" + jar("jar-b", "Init", "Proxy", "Foo");
        SpiderHolder h = new SpiderHolder(23);
        Spider foo = h.loadSpider("k", "csp_Foo", "", jar);
        // A second load under key "k" returns the same instance even with a different extension,
        // so loaded spiders are reused per key.
        assertTrue(foo.getClass().getClassLoader() instanceof URLClassLoader && foo == h.loadSpider("k", "csp_Foo", "x", jar));
        // The api suffix picks the engine: ".py" gives a pyramid spider even with no jar, and
        // ".js" gives a QuickJS spider. A class the jar lacks (csp_X) gives SpiderNull, not an
        // exception.
        assertTrue(h.loadSpider("p", "a.py", "", "") instanceof com.undcover.freedom.pyramid.Spider);
        assertTrue(h.loadSpider("j", "a.js", "", jar) instanceof com.fongmi.quickjs.crawler.Spider);
        assertTrue(h.loadSpider("x", "csp_X", "", jar) instanceof SpiderNull);
        // jar-b is loaded before jar-a so that both jars' Proxy classes are known when proxyLocal
        // is tested below.
        h.loadSpider("b", "csp_Foo", "", b);
        ClassLoader loader = h.loadSpider("a", "csp_Foo", "", a).getClass().getClassLoader();
        // Reads the static field of the renamed Init through the jar's own loader. Its being the
        // app instance shows that loading a jar calls Init.init with the application context.
        assertSame(App.instance, loader.loadClass("com.github.catvod.spider.Init").getField("context").get(null));
        h.loadSpiderPair("a", "csp_Foo", a);
        // After site "a" is paired with jar-a, proxyLocal still routes each jar's own key to that
        // jar's Proxy: "jar-a" to jar-a and "jar-b" to jar-b.
        assertEquals("jar-a", h.proxyLocal(Map.of("jar-a", ""))[0]);
        assertEquals("jar-b", h.proxyLocal(Map.of("jar-b", ""))[0]);
        ((js.JsLoader) h.second).spiders.put("s", new Spider() {
            public Object[] proxyLocal(Map<String, String> p) { return new Object[]{"js"}; }
        });
        h.loadSpiderPair("s", "x.js", jar);
        // A "do" of "js" goes to the paired JS spider. A "do" of "py" returns null, because no
        // Python spider was paired.
        assertEquals("js", h.proxyLocal(Map.of("do", "js"))[0]);
        assertNull(h.proxyLocal(Map.of("do", "py")));
        var site = new com.fongmi.android.tv.bean.Site();
        site.key = "s";
        site.api = "a.py";
        // Adds the site to the shared static config so that createSpider can find it by key. The
        // remove at the end restores the list for other tests.
        model.ModelHolder.vodConfig.sites.add(site);
        assertTrue(SpiderHolder.createSpider(Map.of("siteKey", "s")) instanceof com.undcover.freedom.pyramid.Spider);
        // With no siteKey there is no matching site, and createSpider falls back to SpiderNull.
        assertTrue(SpiderHolder.createSpider(Map.of()) instanceof SpiderNull);
        model.ModelHolder.vodConfig.sites.remove(site);
    }

    @Test
    public void download() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Two queued bodies: "spider" for downloadFile and the one-byte "a" for the refresh
            // with a null callback.
            server.enqueue(new MockResponse().setBody("spider"));
            server.enqueue(new MockResponse().setBody("a"));
            String url = server.url("/").toString();
            File file = new File(App.instance.getCacheDir(), "d/s.jar");
            new SpiderHolder(url, file, this).downloadFile();
            // Callbacks arrive on the main looper, so it is drained before seen is checked. The
            // expected log is progress 100 followed by the file.
            ShadowLooper.idleMainLooper();
            assertEquals(List.of(100, file), seen);
            // A file URL must not take a queued response or add to seen. The final check expects
            // the error at index 2.
            new SpiderHolder("file://x", file, this).refreshSpider();
            new SpiderHolder(url, file, null).refreshSpider();
            // The null-callback refresh replaced the jar with the one-byte body "a".
            assertEquals(1, file.length());
            server.shutdown();
            new SpiderHolder(url, file, this).refreshSpider();
            // With the server down the refresh fails off the test thread. The loop polls up to 300
            // times, 10 ms apart (about 3 s), and drains the looper each time so the posted error
            // reaches seen.
            for (int i = 0; i < 300 && seen.size() < 3; i++, Thread.sleep(10)) ShadowLooper.idleMainLooper();
            assertEquals("error", seen.get(2));
        }
    }

    @Test
    public void readLine() throws IOException {
        SpiderHolder h = new SpiderHolder(new ArrayDeque<>(List.of(" q ")), new BufferedReader(new StringReader("a\n\n b \n")));
        // The queued " q " is returned first, with its spaces kept. Reader lines are then trimmed
        // and blank ones skipped: "a", then "" is dropped, then " b " becomes "b". After that,
        // readLine throws.
        assertEquals(List.of(" q ", "a", "b"), List.of(h.readLine(), h.readLine(), h.readLine()));
        assertThrows(NoSuchElementException.class, h::readLine);
    }

    @Test
    public void fillCaptions() {
        var b = new media.FormatBuilder();
        b.sampleMimeType = "application/cea-608";
        SpiderHolder h = new SpiderHolder(List.of(b.build()));
        var ids = new ts.TrackIdGenerator(1, 10, 1);
        h.fillCaptions(new extractor.ExtractorOutput(), ids);
        // TrackIdGenerator(1, 10, 1) gives the first caption track the id "1/10".
        assertEquals("1/10", ((extractor.TrackOutput[]) h.first)[0].format.id);
        b.sampleMimeType = "x";
        // A mime type other than a caption type makes fillCaptions reject the format.
        assertThrows(IllegalArgumentException.class, () -> new SpiderHolder(List.of(b.build())).fillCaptions(new extractor.ExtractorOutput(), ids));
    }

    @Test
    public void imageReader() throws IOException {
        var png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        SpiderHolder h = image(png.toByteArray());
        // A 3x2 ARGB_8888 bitmap saved as PNG carries alpha, so the header is read as PNG_A.
        assertEquals("PNG_A", h.getType().name());
        assertEquals(3, h.decodeBitmap(new BitmapFactory.Options()).getWidth());
        h.stopGrowingBuffers();
        var s = ((com.bumptech.glide.load.data.InputStreamRewinder) h.holder).bufferedStream;
        // After stopGrowingBuffers, the rewinder's mark limit equals its current buffer length.
        assertEquals(s.buffer.length, s.markLimit);
        byte[] exif = {-1, -40, -1, -31, 0, 28, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 18, 0, 3, 0, 0, 0, 1, 0, 6};
        // A hand-built JPEG header with an EXIF segment, for which the parser is expected to
        // report orientation 6.
        assertEquals(6, image(exif).getImageOrientation());
        assertThrows(NullPointerException.class, () -> new SpiderHolder(null, null, new memory.ArrayPool()));
    }

    @Test
    public void prepare() {
        SpiderHolder h = new SpiderHolder(new extractor.ExtractorsFactory(5));
        // Four bytes "OggS", with length 4, are enough for the sniff to pick OggExtractor.
        h.prepare(new ByteArrayInputStream("OggS".getBytes())::read, null, null, 0, 4, null);
        assertEquals("OggExtractor", ((extractor.Extractor) h.first).name);
        var e = assertThrows(source.UnrecognizedFormatException.class,
                () -> new SpiderHolder(new extractor.ExtractorsFactory(5)).prepare(new ByteArrayInputStream(new byte[8])::read, null, null, 0, 8, null));
        // Eight zero bytes match no extractor. The exception names the tried extractors and holds
        // one sniff failure per extractor, five in all.
        assertTrue(e.getMessage().contains("(FlacExtractor, OggExtractor") && e.sniffFailureDetails.size() == 5);
    }

    @Test
    public void buildUrl() {
        SpiderHolder t = new SpiderHolder(new ArrayList<>(List.of("a/", "/", ".ts")), new ArrayList<>(List.of(1, 2)), new ArrayList<>(Arrays.asList(null, "%03d")), 0);
        // Trace: "a/" + "v" (null format) + "/" + 5 formatted with "%03d" as "005" + ".ts" gives
        // "a/v/005.ts".
        assertEquals("a/v/005.ts", t.buildUrl("v", 5, 0, 0));
    }

    /**
     * A pooled list that carries a Verifier, so the test can see the recycled flag set on release
     * and cleared on acquire.
     */
    static class Item extends ArrayList<Object> implements pools.Poolable {
        Verifier v = new Verifier();

        public Verifier getVerifier() { return v; }
    }

    @Test
    public void pools() {
        SpiderHolder h = new SpiderHolder(new pooling.Pool(1), Item::new, new pools.Resetter(1));
        Item item = (Item) h.acquire();
        item.add(1);
        // Releasing into the one-slot pool succeeds, clears the list through the Resetter and
        // marks the verifier recycled.
        assertTrue(h.release(item) && item.v.recycled && item.isEmpty());
        // The next acquire hands back the same instance from the pool instead of creating a new
        // one.
        assertSame(item, h.acquire());
        assertFalse(item.v.recycled);
    }

    @Test
    public void transcode() {
        SpiderHolder t = new SpiderHolder(new memory.BitmapPool(), new bytes.BitmapBytesTranscoder(), new transcode.GifBytesTranscoder(), 0);
        Bitmap bmp = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        assertEquals(-1, ((byte[]) t.transcode(() -> new BitmapDrawable(null, bmp), null).get())[0]);
        // A GIF drawable over one byte is transcoded to exactly those bytes, with length 1.
        assertEquals(1, ((byte[]) t.transcode(() -> new gif.GifDrawable(java.nio.ByteBuffer.wrap(new byte[1])), null).get()).length);
        // A ColorDrawable has neither a bitmap nor GIF data, and transcode returns null.
        assertNull(t.transcode(ColorDrawable::new, null));
    }

    @Test
    public void toStringListsValues() {
        SpiderHolder s = new SpiderHolder("X");
        var a = new helper.ValueNode(0, false);
        a.value = new int[]{2, 3};
        ((helper.ValueNode) s.first).next = a;
        // toString prints the name, then the values of the node chain in braces.
        assertEquals("X{[2, 3]}", s.toString());
    }

    @Test
    public void dialogs() {
        Screen s = Robolectric.buildActivity(Screen.class).setup().get();
        // Each integer kind builds a different dialog part. Only the fields checked here are
        // asserted.
        assertNotNull(((databinding.FrameBinding) new SpiderHolder(s, 28).holder).slider);
        assertSame(s, new SpiderHolder(s, 1).first);
        assertEquals("Option 5", ((com.fongmi.android.tv.ui.adapter.TextAdapter) new SpiderHolder((android.app.Activity) s, 27).first).items.get(4));
        assertEquals(-1, ((com.fongmi.android.tv.ui.adapter.ButtonAdapter) new SpiderHolder((android.app.Activity) s, 0).first).toPosition);
    }

    @Test
    public void holders() {
        SpiderHolder h = new SpiderHolder(new audio.AudioProcessor[0]);
        // An empty processor array is still wrapped: holder lists exactly first and second.
        assertEquals(List.of(h.first, h.second), List.of((audio.AudioProcessor[]) h.holder));
        assertTrue(new SpiderHolder(new back.BackDispatcher(), null).holder instanceof back.Api34BackCallback);
        SpiderHolder g = new SpiderHolder(new master.flame.danmaku.ui.widget.DanmakuView(App.instance));
        assertTrue(g.holder instanceof android.view.GestureDetector && g.second instanceof RectF);
        // A plain Runnable is wrapped in a StreamCallback.
        assertTrue(new SpiderHolder(() -> { }).first instanceof sink.StreamCallback);
    }
}

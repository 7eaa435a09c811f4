/*
 * Drives TaskEvent, which takes a target, an argument and an integer flag, with one test per kind
 * of target. Each test builds a target, hands it to run and asserts the effect on that object, the
 * shared player, the list got or the shown dialog. Network input comes from a MockWebServer that
 * is shut down after each test.
 */
package task;

import static android.net.NetworkInfo.State.CONNECTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.net.*;
import android.os.Looper;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.*;
import com.fongmi.android.tv.service.PlaybackService;
import com.fongmi.android.tv.ui.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

import callback.Callback;
import drm.*;
import event.VideoEventDispatcher;
import okhttp3.mockwebserver.*;
import player.*;
import util.*;

@RunWith(RobolectricTestRunner.class)
public class TaskEventTest {
  private final Context ctx = App.context;
  /**
   * Collects values handed to callbacks and bus listeners. JUnit makes a new test instance per
   * method, so each test starts with an empty list.
   */
  private final List<Object> got = new ArrayList<>();
  private final PlayerImpl player = new PlayerImpl(Looper.getMainLooper());
  private final MockWebServer server = new MockWebServer();

  private static void run(Object target, Object view, int flag) {
    new TaskEvent(target, view, flag).run();
    // Without idling, anything the task posts to the main looper would still be pending when the
    // assertions run.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private String serve(String body) {
    // MockWebServer hands out queued responses in enqueue order whatever the path, so the order of
    // serve calls decides which request gets which body.
    server.enqueue(new MockResponse().setBody(body));
    return server.url("/f").toString();
  }

  private <T extends Activity> T start(java.lang.Class<T> type) {
    return Robolectric.buildActivity(type).setup().get();
  }

  @After
  public void stop() throws Exception {
    server.shutdown();
  }

  @Test
  public void loadsArtwork() throws Exception {
    okio.Buffer png = new okio.Buffer();
    // Encodes a 4×4 image as PNG into the body of the first queued response.
    javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, 1), "png", png.outputStream());
    server.enqueue(new MockResponse().setBody(png));
    server.enqueue(new MockResponse().setResponseCode(404));
    PlaybackService ps = Robolectric.buildService(PlaybackService.class).create().get();
    session.PlaybackSession s = new session.PlaybackSession("Song");
    PlaybackService.artUrl = server.url("/a").toString();
    run(ps, s, 0);
    assertSame(s.getArtwork(), ps.artworks.get(PlaybackService.artUrl));
    assertEquals(1, shadowOf(ctx.getSystemService(NotificationManager.class)).size());
    // With a 404 queued behind the image, the second run must still leave exactly one cached
    // artwork.
    run(ps, s, 0);
    assertEquals(1, ps.artworks.size());
  }

  @Test
  public void switchesSurface() {
    surface.TextureSurface owner = new surface.TextureSurface();
    owner.listeners.add(new PlayerCallbacks(player));
    run(owner, new SurfaceTexture(1), 1);
    android.view.Surface first = owner.surface;
    run(owner, new SurfaceTexture(2), 1);
    // After the second texture arrives, the player must be using the new surface and the first
    // surface must no longer be valid.
    assertTrue(owner.surface == player.videoSurface && !first.isValid());
  }

  @Test
  public void appliesAudioSession() {
    state.StateHolder h = new state.StateHolder();
    h.value = 1;
    h.callback = new AudioSessionCallback(player);
    run(h, 7, 2);
    // Two runs with the same value 7 must give two renderer messages, and the first listener event
    // must be 21 carrying 7.
    run(h, 7, 2);
    Object[] sent = player.listeners.sent.get(0);
    assertTrue(player.rendererMessages.size() == 2 && sent[0].equals(21) && ((IntValueEvent) sent[1]).value == 7);
  }

  @Test
  public void watchesNetworkType() {
    NetworkTypeObserver o = new NetworkTypeObserver(null);
    run(o, ctx, 3);
    assertTrue(shadowOf((Application) ctx).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
    ShadowConnectivityManager cm = shadowOf(ctx.getSystemService(ConnectivityManager.class));
    // Type 1 is Wi-Fi in ConnectivityManager; the update through the receiver is expected to give
    // network type 2.
    cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, 1, 0, true, CONNECTED));
    run(new NetworkReceiver(o, 0), ctx, 4);
    assertEquals(2, o.getNetworkType());
    cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, 0, 13, true, CONNECTED));
    // Mobile type 0 with LTE subtype 13 is passed through a context that returns null for the
    // telephony service. The type must then resolve without a TelephonyManager, and 5 is expected.
    run(new NetworkReceiver(o, 0), new ContextWrapper(ctx) { public Object getSystemService(String n) { return n.equals("phone") ? null : super.getSystemService(n); } }, 4);
    assertEquals(5, o.getNetworkType());
  }

  @Test
  public void acquiresDrmSession() {
    SessionManager m = new SessionManager();
    SessionReference ref = new SessionReference(m, "events");
    // While prepareCount is 0 no session is acquired. Once it is 1, the reference gets a session
    // built for the format and the manager records it.
    run(ref, new media.TrackFormat("a"), 5);
    assertNull(ref.session);
    m.prepareCount = 1;
    run(ref, new media.TrackFormat("a"), 5);
    assertTrue(((SessionManager.Session) ref.session).format.mimeType.equals("a") && m.references.contains(ref));
  }

  @Test
  public void deliversValues() {
    run((ValueCallback) got::add, "v", 6);
    run((handler.ResultHandler) got::add, new result.Result(1, null), 7);
    run((source.SourceCallback) got::add, new model.LoadResult("u", null), 8);
    run(new Callback() { public void onMessage(String m) { got.add(m); } }, "hi", 12);
    // Each of the four callback shapes must receive its value exactly once.
    assertEquals(4, got.size());
  }

  @Test
  public void opensAndStopsTransfer() {
    transfer.Transfer t = new transfer.Transfer(null);
    t.busy = true;
    run(t, Uri.parse("a:b"), 9);
    queue.TransferManager m = new queue.TransferManager();
    m.store.transfers.put("k", t);
    run(new queue.ItemAction(new common.Holder(m)), new queue.TransferItem("k"), 14);
    // Flag 9 must set the transfer's URI and clear busy. Looking it up by key k through the item
    // action must stop it.
    assertTrue(!t.busy && t.uri.toString().equals("a:b") && t.stopped);
  }

  @Test
  public void loadsConfig() {
    core.ConfigLoader loader = new core.ConfigLoader(serve("{}"));
    run(loader, new Callback() { public void success() { got.add("ok"); } }, 10);
    assertTrue(loader.json.equals("{}") && got.equals(List.of("ok")));
  }

  @Test
  public void loadsWallConfig() {
    core.EventBus.getDefault().register(got::add);
    config.WallConfig wall = new config.WallConfig();
    config.WallConfig.url = serve("img");
    run(wall, new Callback() {}, 13);
    // The served body is the three bytes img, so the wall file must hold 3 bytes. The bus listener
    // must also receive a refresh event of type 7.
    assertTrue(files.FileUtil.getWallFile(0).length() == 3 && ((events.RefreshEvent) got.get(0)).type == 7);
    config.WallConfig.url = "";
    run(wall, new Callback() {}, 13);
    assertEquals(2, ((Config) wall.config).type);
  }

  @Test
  public void runsSerialTasks() {
    exec.SerialExecutor serial = new exec.SerialExecutor(Runnable::run);
    serial.execute(() -> got.add(1));
    Runnable fails = () -> { throw new IllegalStateException(); };
    // The executor delegates to Runnable::run, so the failure surfaces from run itself, before the
    // looper is idled.
    assertThrows(IllegalStateException.class, () -> run(serial, fails, 15));
    run((Runnable) () -> got.add(2), serial, 21);
    // Task 2 must still run, after task 1, even though the failing task came between them.
    assertEquals(List.of(1, 2), got);
  }

  @Test
  public void checksUpdate() throws Exception {
    serve("{\"name\":\"3.0\",\"desc\":\"new\",\"code\":296}");
    net.Http.hosts.put("update.example", serve("{\"code\":295}"));
    com.bumptech.glide.PrefsPresenterSelector.put(true, "update");
    Activity a = start(Activity.class);
    run(new common.Updater(false), a, 16);
    assertEquals("3.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    // Clears the recorded dialog, so the null check reflects only the second run.
    ShadowAlertDialog.reset();
    run(new common.Updater(false), a, 16);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void reportsVideoEvents() {
    VideoEventDispatcher d = new VideoEventDispatcher(new PlayerCallbacks(player));
    player.listeners.add(new items.ItemBase() { public void onLinkChanged(items.ItemLink link) { got.add(link); } });
    media.VideoSize size = new media.VideoSize(1280, 720);
    run(new VideoEventDispatcher(new render.RendererListener("r")), null, 17);
    run(d, size, 18);
    run(d, new Exception("x"), 19);
    run(d, "text", 20);
    List<Object[]> ev = player.analytics.events;
    // The size must be stored on the player and passed to the added listener once; the first
    // analytics event must have id 1030.
    assertTrue(size == player.videoSize && got.equals(List.of(size)) && ev.get(0)[1].equals(1030));
    assertEquals("text", ((analytics.StringEvent) ev.get(1)[2]).text);
  }

  @Test
  public void loadsDanmaku() {
    var view = new master.flame.danmaku.ui.widget.DanmakuView(ctx);
    var loader = new danmaku.DanmakuLoader(view, new settings.DanmakuConfig());
    run(loader, new Danmaku("d", ""), 22);
    assertNull(view.handler);
    run(loader, new Danmaku("d", serve("<i><d p=\"1.5,1\">hi</d></i>")), 22);
    // The p attribute 1.5 s gives an item time of 1500, and the handler must report ready.
    assertTrue(view.handler.ready && view.handler.drawTask.items.get(0).time == 1500);
  }

  @Test
  public void setsPlayerArtwork() {
    var view = new androidx.media3.ui.PlayerView(ctx);
    run(view, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), 23);
    assertNotNull(view.artworkView.getDrawable());
  }

  @Test
  public void mergesKeeps() {
    Keep a = new Keep(), b = new Keep();
    a.key = "a";
    b.key = "b";
    List<Keep> kept = new ArrayList<>(List.of(a));
    run(kept, List.of(a, b), 24);
    // a is already in the list, so merging [a, b] must add only b.
    assertEquals(List.of(a, b), kept);
  }

  @Test
  public void opensSubtitleDialog() {
    LiveActivity a = start(LiveActivity.class);
    run(a, new androidx.media3.ui.SubtitleView(a), 27);
    Dialog d = ShadowDialog.getLatestDialog();
    assertTrue(d.isShowing() && d.findViewById(android.R.id.content).isEnabled());
  }

  @Test
  public void searchesSite() {
    Intent intent = new Intent(ctx, CollectActivity.class).putExtra("keyword", "cat");
    CollectActivity a = Robolectric.buildActivity(CollectActivity.class, intent).setup().get();
    a.viewModel = a.new SiteViewModel() { public void search(Site s, String k, boolean q) { got.add(k); } };
    run(a, null, 26);
    // With the view model set to null, the second run must record nothing and not throw, so got
    // keeps only cat.
    a.viewModel = null;
    run(a, null, 26);
    assertEquals(List.of("cat"), got);
  }

  @Test
  public void updatesKeywordLists() {
    SearchActivity a = start(SearchActivity.class);
    for (int i = 0; i < 9; i++) run(a, "k" + i, 28);
    run(a, "k5", 28);
    // Nine keywords arrive, k0 to k8, and the list keeps eight, newest first, so k0 drops out. The
    // repeated k5 moves to the front instead of appearing twice.
    assertEquals(List.of("k5", "k8", "k7", "k6", "k4", "k3", "k2", "k1"), a.recordAdapter.items);
    assertEquals(0, a.binding.recordLayout.getVisibility());
    a.wordAdapter.items.add("old");
    run(new SuggestTask(a, "k"), List.of("w"), 29);
    // The suggestion task replaces the word list, so the earlier entry old is gone.
    assertEquals(List.of("w"), a.wordAdapter.items);
  }
}

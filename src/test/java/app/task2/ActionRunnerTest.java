/*
 * Tests ActionRunner, which runs one UI or player action on a target object chosen by an integer
 * kind. The local run also drains the main looper, so posted follow-ups finish before each
 * assertion. The fixed 1920x1080 mdpi screen gives floatsVideoPanel its window size. Some tests
 * change shared static state (Registry.boot, the image cache directory).
 */
package app.task2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.*;
import com.fongmi.android.tv.ui.activity.*;
import com.fongmi.android.tv.ui.custom.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.*;

import app.ui.EmojiMetadataRepo;
import audio.*;
import counter.PendingCounter;
import dialog.ListDialog;
import dropdown.*;
import player.*;
import popup.*;
import state.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-mdpi")
public class ActionRunnerTest {
  private final android.content.Context ctx = App.context;

  private static void run(Object target, int kind) {
    new ActionRunner(target, kind).run();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Reads the selected position of a vertical grid, or else the adapter position of the recycler's
   * focused child.
   */
  private static int at(View v) {
    if (v instanceof CustomVerticalGridView) return ((CustomVerticalGridView) v).getSelectedPosition();
    CustomRecyclerView r = (CustomRecyclerView) v;
    return r.getChildAdapterPosition(r.getFocusedChild());
  }

  private <T extends android.app.Activity> T start(java.lang.Class<T> type) {
    return Robolectric.buildActivity(type).setup().get();
  }

  @Test
  public void scrollsListsToTop() {
    CustomVerticalGridView grid = new CustomVerticalGridView(ctx);
    grid.setSelectedPosition(4);
    // Kind 1 moves the grid from selection 4 to the top, and kind 5 does the same for the dialog
    // list.
    run(new grid.GridPanel(ctx, grid, List.of("a")), 1);
    ListDialog d = new ListDialog(ctx, List.of("a", "b", "c", "d"));
    run(new listener.DialogListener(d), 5);
    assertEquals(0, at(grid) + at(d.recycler));
    EmojiMetadataRepo repo = new EmojiMetadataRepo(24, false);
    repo.primary = new app.ui.binding.RecyclerBinding(new LinearLayout(ctx), d.recycler, 4);
    d.recycler.moveToPosition(3);
    // Kind 10 scrolls the bound recycler back to 0 after it was moved to 3.
    run(repo, 10);
    assertEquals(0, at(d.recycler));
  }

  @Test
  public void scrollsToSelectedRow() {
    Track b = new Track(1, "b");
    b.selected = true;
    TrackDialog tracks = new TrackDialog(ctx, new CustomRecyclerView(ctx), List.of(new Track(1, "a"), b));
    var episodes = new EpisodeDialog(ctx, new CustomVerticalGridView(ctx), List.of(new Episode("1", "u")));
    config.Registry.boot.getItems().addAll(List.of("x", "y"));
    config.Registry.boot.setSelected("y");
    EmojiMetadataRepo repo = new EmojiMetadataRepo(23, false);
    CustomRecyclerView choices = new ListDialog(ctx, List.of("x", "y")).recycler;
    repo.primary = new binding.RecyclerRootBinding(choices, choices, 0);
    run(tracks, 14);
    run(episodes, 7);
    run(repo, 9);
    // Trace: selected track b is at index 1, the only episode is at 0 and boot choice "y" is at 1,
    // so the sum is 1 + 0 + 1 = 2.
    assertEquals(2, at(tracks.binding.recycler) + at(episodes.binding.recycler) + at(choices));
  }

  @Test
  public void destroysSpider() {
    boolean[] done = {false};
    run(new com.github.catvod.crawler.Spider() { public void destroy() { done[0] = true; } }, 0);
    assertTrue(done[0]);
  }

  @Test
  public void appliesPendingSeek() {
    CastActivity cast = start(CastActivity.class);
    cast.player.seekTo(60000);
    // With no URL set, kind 15 leaves the player at 60000.
    run(new CastSeekTask(cast, 10000), 15);
    assertEquals(60000, cast.player.getPosition());
    cast.player.url = "http://a/b.mp4";
    cast.seekState.offset = 10000;
    run(new CastSeekTask(cast, 10000), 15);
    // With a URL and a 10000 offset, position plus offset comes to 70000 and the progress view is
    // hidden.
    assertTrue(cast.player.getPosition() + cast.seekState.offset == 70000 && cast.progressView.getVisibility() == View.GONE);
    VideoActivity video = start(VideoActivity.class);
    run(new VideoSeekTask(video, 5000), 16);
    assertEquals(5000, video.player.getPosition());
  }

  @Test
  public void refreshesSeekViewAndTitle() {
    CustomSeekView seek = new CustomSeekView(ctx);
    CustomTitleView title = new CustomTitleView(ctx);
    seek.position = 5000;
    title.locked = true;
    run(seek, 17);
    run(title, 18);
    // 5000 ms is shown as "00:00:05".
    assertEquals("00:00:05", ((TextView) seek.getChildAt(0)).getText().toString());
    assertFalse(title.locked);
  }

  @Test
  public void floatsVideoPanel() {
    VideoPanel panel = new VideoPanel(start(CastActivity.class));
    run(new PanelAction(panel), 19);
    Object fw = panel.floatingWindow;
    android.app.Dialog d = (window.FloatDialog) panel.floatingWindow.target;
    var lp = d.getWindow().getAttributes();
    // 1536x864 is 80% of the configured 1920x1080 screen. The float dialog shows undimmed at that
    // size.
    assertTrue(lp.width == 1536 && lp.height == 864 && lp.dimAmount == 0 && d.isShowing());
    run(new PanelAction(panel), 19);
    // A second kind 19 run reuses the existing floating window instead of making a new one.
    assertSame(fw, panel.floatingWindow);
  }

  @Test
  public void ticksClock() {
    int[] ticks = {0};
    TextView view = new TextView(ctx);
    run(new clock.ClockTask("yyyy", () -> ticks[0]++, view, null), 20);
    // One run calls the callback once (ticks becomes 1) and shows the current year in "yyyy"
    // format.
    assertEquals(ticks[0] + "" + Calendar.getInstance().get(Calendar.YEAR), "1" + view.getText());
  }

  @Test
  public void showsCacheSize() throws Exception {
    TextView text = new TextView(ctx);
    run(new SettingPage(text), 21);
    assertEquals("0 KB", text.getText().toString());
    java.io.File dir = com.bumptech.glide.BaseDao.imageCacheDir();
    java.nio.file.Files.write(new java.io.File(dir, "a").toPath(), new byte[1536]);
    run(new SettingPage(text), 21);
    // 1536 bytes in the image cache is 1536 / 1024 = 1.5 KB.
    assertEquals("1.5 KB", text.getText().toString());
  }

  @Test
  public void startsSync() {
    boolean[] on = {false};
    sync.SyncSession s = new sync.SyncSession(() -> on[0] = true);
    run(s, 22);
    // Kind 22 starts the session through the callback and records command 1028 with request id 1
    // at index 1.
    assertTrue(on[0] && s.commands.get(1) == 1028 && s.pending.get(1).request.id == 1);
  }

  @Test
  public void countsDown() {
    PendingCounter one = new PendingCounter(1), zero = new PendingCounter(0);
    run(one, 23);
    run(one, 23);
    run(zero, 23);
    // A counter of 1 reaches 0 and is done, with no error after two runs. Running a counter of 0
    // records an IllegalStateException.
    assertTrue(one.done && one.error == null && one.remaining == 0 && zero.error instanceof IllegalStateException);
  }

  @Test
  public void pushesFocusState() {
    FocusTask task = new FocusTask(new FocusTask.Owner());
    run(task, 24);
    assertEquals(0, task.owner.controller.state);
    task.state.active = true;
    run(task, 24);
    // The controller gets state 0 while the focus state is inactive and 3 once it is active.
    assertEquals(3, task.owner.controller.state);
  }

  @Test
  public void makesAudioSession() {
    StateHolder music = new StateHolder();
    music.value = 0;
    music.callback = new AudioSessionCallback(new PlayerImpl(Looper.getMainLooper()));
    music.handler = new TaskQueue(Looper.getMainLooper());
    run(new AudioSessionTask(ctx, music), 25);
    // Kind 25 stores a non-zero session value and mirrors it into result.
    assertTrue(!music.result.equals(0) && music.result.equals(music.value));
  }

  @Test
  public void updatesTextFieldParts() {
    View icon = new View(ctx);
    icon.setVisibility(View.GONE);
    CheckBox check = new CheckBox(ctx);
    check.setChecked(true);
    DropdownDelegate dd = new DropdownDelegate(new AutoCompleteTextView(ctx), check);
    var layout = new com.google.android.material.textfield.TextInputLayout(ctx);
    layout.layout(0, 0, 10, 10);
    run(new IconDelegate(icon), 26);
    run(dd, 27);
    run(layout, 28);
    assertEquals(View.VISIBLE, icon.getVisibility());
    // Kind 26 shows the hidden icon. Kind 27 unchecks the box and closes the popup. Kind 28
    // requests layout of the input frame.
    assertFalse(check.isChecked() || dd.popupShowing);
    assertTrue(layout.inputFrame.isLayoutRequested());
  }

  @Test
  public void refreshesTelephonyBridge() {
    var tm = ctx.getSystemService(android.telephony.TelephonyManager.class);
    shadowOf(tm).setNetworkCountryIso("de");
    var bridge = new org.chromium.net.AndroidTelephonyManagerBridge(tm);
    run(bridge, 99);
    // Kind 99 copies the country ISO set on the shadowed TelephonyManager into the bridge.
    assertEquals("de", bridge.networkCountryIso);
  }
}

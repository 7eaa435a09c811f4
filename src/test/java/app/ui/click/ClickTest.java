/*
 * Drives ClickHandler, whose integer mode chooses which click behaviour runs against the target
 * object, across many targets. Each test checks the side effects on dialogs, adapters, player
 * track parameters, views, the main looper and started activities. Fields share one Robolectric
 * activity, the view passed to every onClick, a SkipReporter, and a TrackAdapter with two labels.
 */
package app.ui.click;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.*;
import android.view.*;
import android.widget.*;
import app.control.*;
import app.holder.*;
import app.task.*;
import app.text.*;
import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.ui.activity.*;
import com.fongmi.android.tv.ui.adapter.TrackHolder;
import com.google.android.material.datepicker.MaterialCalendar;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ClickTest {
  Activity ac = start(Activity.class);
  View v = new View(ac);
  SkipReporter r = new SkipReporter(ac);
  TrackAdapter o = new TrackAdapter(r, new String[]{"a", "b"}, new float[]{1, 2});
  static <T extends Activity> T start(Class<T> c) { return Robolectric.buildActivity(c).setup().get(); }
  /**
   * Every click goes through a fresh handler using the shared view, so a test only chooses the
   * target and the mode.
   */
  void click(Object t, int mode) { new ClickHandler(t, mode).onClick(v); }
  @Test
  public void reporter() {
    // Mode 0 on the reporter turns it off.
    click(r, 0);
    assertFalse(r.enabled);
    var h = new ReporterHolder(r);
    // Without a renderer, mode 1 leaves the dialog open.
    r.adapter = o; r.dialog.show(); click(h, 1);
    assertTrue(r.dialog.isShowing());
    (r.renderer = new app.player.Renderer()).commands.add(29);
    click(h, 1);
    // With a renderer present, mode 1 selects track 1, relabels it "Auto" and dismisses the
    // dialog.
    assertTrue(r.renderer.getParameters().trackIndex == 1 && o.labels[1].equals("Auto") && !r.dialog.isShowing());
    click(h, 3);
    var p = r.renderer.getParameters();
    // Mode 3 sets renderer index 3, group index -3, no track ids and no fallback.
    assertTrue(p.rendererIndex == 3 && p.groupIndex == -3 && p.trackIds.length == 0 && !p.allowFallback);

    View a = new View(ac), b = new TextView(ac);
    new ItemHolder(r, a);
    r.firstOption = o;
    r.settingsView.setAdapter(new com.fongmi.android.tv.ui.adapter.TextAdapter() {
      public RecyclerHolder onCreateViewHolder(ViewGroup p, int t) { return new ItemHolder(r, b); }
      { items.add(1); }
    });
    b.performClick();
    assertEquals(2, r.settingsView.getChildCount());
    a.performClick();
    assertFalse(r.dialog.isShowing());
    var row = (OptionHolder) o.onCreateViewHolder(r, 0);
    o.selectedIndex = 1; o.onBindViewHolder(row, 1);
    // Visibility 0 is View.VISIBLE, so binding the selected row shows its check mark.
    assertEquals("Auto0", row.title.getText() + "" + row.check.getVisibility());
    o.onBindViewHolder(row, 0); row.row.performClick();
    // Clicking row 0 moves the selection there and hides the check of the row just bound (4 is
    // View.INVISIBLE).
    assertTrue(row.check.getVisibility() == 4 && o.selectedIndex == 0);
    TrackAdapter t = new TrackAdapter((PresenterHolder) null);
    var th = (TrackHolder) t.onCreateViewHolder(r, 0);
    t.onBindViewHolder(th, 0);
    assertTrue(th.binding.text.getText().equals(t.labels[0]) && th.binding.type == 10 && th.binding.text.isActivated());
  }
  @Test
  public void misc() {
    var menu = new AnimatedMenu(v);
    v.setId(tv.danmaku.ijk.media.player.R.id.exo_overflow_show);
    click(menu, 4);
    // Mode 4 starts the show animation once the view carries the overflow-show id.
    assertTrue(menu.showAnim.isStarted());
    var picker = new MaterialCalendar();
    // Mode 6 on a bare MaterialCalendar fails with NullPointerException.
    assertThrows(NullPointerException.class, () -> click(picker, 6));
    var c = new Controller();
    c.listeners.add(() -> picker.mode += 2);
    click(new Wrapper(c), 7);
    // Mode 7 runs the controller's listeners, raising mode by 2, so the asserted 3 starts from 1.
    assertEquals(3, picker.mode);
    click(new OpenDocHost(ac), 8);
    assertEquals("text/*", shadowOf(ac).getNextStartedActivityForResult().intent.getType());
  }
  @Test
  public void acts() throws Exception {
    var h = start(HistoryActivity.class);
    click(h, 5);
    // On an empty history, mode 5 hides the view (8 is View.GONE).
    assertEquals(8, h.binding.view.getVisibility());
    h.adapter.items.add("x"); click(h, 5); click(h, 5);
    // With one item, the first mode-5 click enables clearing and the second shows a confirmation
    // dialog.
    assertTrue(h.adapter.clearable && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    var live = start(LiveActivity.class);
    Group a = new Group("a", "1234"), b = new Group("b", "9");
    live.groups.addAll(asList(a, b));
    var s = new SearchHolder(live);
    // An empty search input does nothing. After that, " 1234 " is trimmed before matching, so
    // group a is found.
    click(s, 9);
    ((EditText) s.input.view).setText(" 1234 "); s.dialog.show(); click(s, 9);
    // The match moves a out of the group list into the group adapter, selects it and dismisses the
    // search dialog.
    assertTrue(live.groups.equals(asList(b)) && live.groupAdapter.tertiary.equals(asList(a)) && live.selectedGroup == a && !s.dialog.isShowing());
    shadowOf(ac.getMainLooper()).idle();
    app.util.EmojiMetadataReader.setMetadata(null);
    var home = start(HomeActivity.class);
    click(home, 11);
    // Without emoji metadata, mode 11 posts work to the main looper. Once metadata is loaded the
    // same click posts nothing.
    assertFalse(shadowOf(ac.getMainLooper()).isIdle());
    shadowOf(ac.getMainLooper()).idle();
    var font = new androidx.emoji2.text.FontRequestMetadataLoader(ac, android.net.Uri.fromFile(app.dispatch.TaskRunnableTest.emojiFont(ac)), new app.dispatch.TaskRunnableTest().callback());
    new app.dispatch.TaskRunnable(font, 19).run();
    click(home, 11);
    assertTrue(shadowOf(ac.getMainLooper()).isIdle());

    int[] got = {0};
    var d = new Dialog(ac); d.show();
    click(new PresenterHolder(i -> got[0] = i, 3, d), 10);
    // Mode 10 hands the stored index 3 to the callback and dismisses the dialog.
    assertTrue(got[0] == 3 && !d.isShowing());
    var e = new EditText(ac); e.setText("abc");
    click(new TextHolder(e, v), 12);
    // Mode 12 clears the text and hides the second view. A holder with null views is tolerated.
    click(new TextHolder(null, null), 12);
    // The empty text plus visibility 8 forms "8".
    assertEquals("8", e.getText() + "" + v.getVisibility());
    var items = new ArrayList<>(asList("a")); click(new ClearHolder(items, o), 13);
    assertTrue(items.isEmpty());
    e.setText("pass"); e.setSelection(2);
    var p = new PasswordHolder(e, v);
    click(p, 14);
    // The first mode-14 click masks the text and keeps the cursor at 2. The second click marks the
    // toggle view activated.
    assertTrue(e.getTransformationMethod() != null && e.getSelectionEnd() == 2);
    click(p, 14);
    assertTrue(v.isActivated());
  }
}

/*
 * Tests MultiTypeHolder, which wraps a target object, plus an integer kind in the two-argument
 * form, and performs many unrelated operations on it. These include grid child creation and
 * layout, DOM text collection, metadata strings, permission requests, danmaku streams, fragment
 * and menu callbacks, audio renderer actions, image format support, JSON parsing, dialog
 * fragments, view model creation and database opening. Most tests wrap the target through mt and
 * check the target's state or the return value. The grid tests share gm, whose viewFactory makes
 * 40 by 30 views with a left margin of 5.
 */
package app.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.*;
import android.util.SparseArray;
import android.view.View;
import android.widget.*;

import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.*;
import androidx.leanback.widget.*;
import androidx.lifecycle.ViewModel;

import com.fongmi.android.tv.App;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.util.*;
import java.util.concurrent.TimeUnit;

import audio.*;
import dom.*;
import menu.*;
import okhttp3.mockwebserver.*;
import viewmodel.ModelInitializer;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHolderTest {
	private final App app = (App) RuntimeEnvironment.getApplication();
	private final GridLayoutManager gm = new GridLayoutManager(new FrameLayout(app));
	private final MultiTypeHolder grid = mt(gm);
	private final Object[] out = new Object[1];
	/**
	 * Read by viewFactory when a view is made, so setting it before createItem marks the new
	 * view's holder as ignored.
	 */
	private boolean ignored;

	@Before
	public void setUp() {
		// Set to 2 here; with itemCount 5, the test expects getCount to return 7.
		gm.positionDeltaInPreLayout = 2;
		gm.viewFactory = p -> {
			View v = new View(app);
			v.setMinimumWidth(40);
			GridLayoutParams lp = new GridLayoutParams(40, 30);
			lp.leftMargin = 5;
			lp.viewHolder.ignored = ignored;
			v.setLayoutParams(lp);
			return v;
		};
	}

	/**
	 * Wraps a target with kind 0.
	 */
	private static MultiTypeHolder mt(Object target) {
		return new MultiTypeHolder(target, 0);
	}

	/**
	 * Advances the main looper clock by ms and runs any work due by then.
	 */
	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
	}

	private static void span(View v, int left, int right) {
		assertArrayEquals(new int[] {left, right}, new int[] {v.getLeft(), v.getRight()});
	}

	@Test
	public void addsMeasuresAndHandsBackChild() {
		// createItem puts the new view in out[0]; the first call's view v is kept for later steps.
		grid.createItem(2, true, out, false);
		View v = (View) out[0];
		// 45 matches the 40 width plus the 5 left margin. With false, the new view is inserted
		// before v, at index 0.
		assertEquals(45, grid.createItem(3, false, out, false));
		assertEquals(List.of(out[0], v), List.of(gm.host.getChildAt(0), gm.host.getChildAt(1)));
		ignored = true;
		// A view whose holder is ignored is created but never attached to the host.
		grid.createItem(4, true, out, false);
		assertNull(((View) out[0]).getParent());
		grid.addItem(v, 2, 40, 0, 100);
		// With flag bit 262144 set, getEdge returns 140, which exceeds 100 by the 40 passed to
		// addItem.
		assertEquals(100, grid.getEdge(2));
		gm.flag |= 262144;
		assertEquals(140, grid.getEdge(2));
		assertEquals(45, grid.getSize(2));
		gm.state.itemCount = 5;
		assertEquals(7, grid.getCount());
		// Removing item 2 sends v to the recycler and detaches it, leaving one child.
		grid.removeItem(2);
		assertEquals(List.of(v), gm.recycler);
		assertEquals(1, gm.host.getChildCount());
	}

	@Test
	public void laysOutChildWithSavedState() {
		CheckBox box = new CheckBox(app);
		box.setId(7);
		box.toggle();
		SparseArray<Parcelable> saved = new SparseArray<>();
		// The checked state is saved and then unchecked, so only restoring from the cache can
		// check the box again.
		box.saveHierarchyState(saved);
		box.toggle();
		util.StateCache cache = new util.StateCache();
		// Cached under key "3", matching the position passed to addItem below.
		cache.put("3", saved);
		gm.childrenStates.cache = cache;
		gm.grid.reversedFlow = true;
		// Reversed flow places the 120-wide child ending at edge 500, so it spans 380 to 500.
		grid.addItem(box, 3, 120, 0, 500);
		assertTrue(box.isChecked());
		span(box, 380, 500);
		gm.grid.reversedFlow = false;
		gm.windowAlignment.mainAxis.paddingMin = 10;
		// In normal flow, an edge of Integer.MIN_VALUE starts the child at paddingMin 10, so size
		// 50 spans 10 to 60.
		grid.addItem(box, 2, 50, 0, Integer.MIN_VALUE);
		span(box, 10, 60);
	}

	@Test
	public void collectsPlainText() {
		StringBuilder sb = new StringBuilder();
		traversal.NodeWalker.walk(mt(sb), new DomElement("body").append(new DomElement("p").append(new DomText("a  b")),
				new DomElement("p").append(new DomText(" c ")), new DomElement("pre").append(new DomText("x  y")),
				new DomCData("  z")));
		// Whitespace runs in p text collapse and the pieces join with single spaces, giving "a b
		// c". pre text and CDATA keep their spaces, so "x  y", a separator and "  z" give three
		// spaces before z.
		assertEquals("a b c x  y   z", sb.toString());
	}

	@Test
	public void putsMetadataString() {
		// Single-argument form; putString stores into the Bundle held as target.
		MultiTypeHolder h = new MultiTypeHolder(13);
		h.putString("android.media.metadata.TITLE", "t");
		h.putString("custom", "c");
		assertEquals("Bundle[{custom=c, android.media.metadata.TITLE=t}]", h.target.toString());
		// The YEAR key cannot take a String and is refused with IllegalArgumentException.
		Exception e = assertThrows(IllegalArgumentException.class, () -> h.putString("android.media.metadata.YEAR", "1"));
		assertEquals("The android.media.metadata.YEAR key cannot be used to put a String", e.getMessage());
	}

	@Test
	public void buildsPermissionRequest() {
		activity.BaseActivity a = Robolectric.buildActivity(activity.BaseActivity.class).setup().get();
		String p = "android.permission.", cam = p + "CAMERA", note = p + "POST_NOTIFICATIONS", bg = p + "ACCESS_BACKGROUND_LOCATION";
		// The repeated cam is kept once. Background location goes to the special set; the rest go
		// to the normal set in request order.
		request.PermissionRequest r = mt(a).buildPermissionRequest(cam, note, cam, bg);
		assertEquals(List.of(cam, note), new ArrayList<>(r.normalPermissions));
		assertEquals(List.of(bg), new ArrayList<>(r.specialPermissions));
		// A null activity fails with NullPointerException.
		assertThrows(NullPointerException.class, () -> mt(null).buildPermissionRequest(cam));
	}

	@Test
	public void opensDanmakuStream() throws Exception {
		MockWebServer server = new MockWebServer();
		server.enqueue(new MockResponse().setBody("<i>d</i>"));
		MultiTypeHolder h = mt(null);
		// On success the target becomes a DanmakuSource over the response body.
		h.openDanmakuStream(server.url("/d.xml").toString());
		danmaku.DanmakuSource src = (danmaku.DanmakuSource) h.target;
		assertEquals("<i>d</i>", new String(src.stream.readAllBytes()));
		String url = server.url("/e.xml").toString();
		// After shutdown, the second open fails and the target stays the earlier source.
		server.shutdown();
		h.openDanmakuStream(url);
		assertSame(src, h.target);
	}

	@Test
	public void forwardsFragmentStartAndPendingWork() {
		Operation f = new Operation();
		// onFragmentStart on an Operation target sets its started flag.
		mt(f).onFragmentStart();
		assertTrue(f.started);
		FragmentHostCallback fm = new FragmentHostCallback();
		// The queued transaction runs only when executePendingTransactions reaches the host's
		// fragment manager.
		fm.fragmentManager.pending.add(() -> f.started = false);
		mt(fm).executePendingTransactions();
		assertFalse(f.started);
	}

	@Test
	public void schedulesAndCancelsHoverUpdate() {
		CascadingPopup popup = new CascadingPopup(new Handler(Looper.getMainLooper()));
		MenuModel m1 = new MenuModel(), m2 = new MenuModel();
		popup.shownMenus.add(new ShownMenu(m1));
		popup.shownMenus.add(new ShownMenu(m2));
		MenuItemModel item = new MenuItemModel();
		MultiTypeHolder h = mt(popup);
		// The update is delayed. By 210 ms it has performed the item on m1 and closed m2, the menu
		// shown after m1.
		h.scheduleUpdate(m1, item);
		idle(210);
		assertSame(item, m1.performed);
		assertTrue(m2.closed);
		h.scheduleUpdate(m2, item);
		// Once the m2 update is canceled, and another is scheduled for a menu not shown, nothing
		// is performed on m2 within 300 ms.
		h.cancelScheduled(m2, item);
		h.scheduleUpdate(new MenuModel(), item);
		idle(300);
		assertNull(m2.performed);
	}

	@Test
	public void audioRendererSleepAndSinkError() {
		CodecAudioRenderer codec = new CodecAudioRenderer();
		// With kind 27, cancelAction leaves the wakeup listener in place; with kind 0, it ends
		// null.
		mt(codec).cancelAction();
		codec.wakeupListener = () -> codec.wakeupListener = null;
		new MultiTypeHolder(codec, 27).cancelAction();
		assertNotNull(codec.wakeupListener);
		mt(codec).cancelAction();
		assertNull(codec.wakeupListener);
		List<Exception> got = new ArrayList<>();
		// The codec's dispatcher posts to the main looper, so its error arrives only after
		// idle(0). The decoder's dispatcher has no handler: got ends holding only the codec's
		// exception, while DecoderAudioRenderer logs "Audio sink error".
		codec.eventDispatcher = new AudioEventDispatcher(new Handler(Looper.getMainLooper()), got::add);
		DecoderRenderer decoder = new DecoderRenderer();
		decoder.eventDispatcher = new AudioEventDispatcher(null, got::add);
		mt(codec).onAudioSinkError(new Exception("a"));
		new MultiTypeHolder(decoder, 27).onAudioSinkError(new Exception("b"));
		idle(0);
		assertEquals("[java.lang.Exception: a]", got.toString());
		assertEquals("Audio sink error", ShadowLog.getLogsForTag("DecoderAudioRenderer").get(0).msg);
	}

	@Test
	public void offersItemToProvidersAndForwardsClose() {
		ActionMenuView view = new ActionMenuView(app);
		MultiTypeHolder h = mt(view);
		MenuModel menu = new MenuModel();
		// With no callbacks set, the selection returns false. It stays false with a provider
		// returning false and turns true once a provider returning true is added.
		assertFalse(h.onMenuItemSelected(menu, null));
		ToolbarMenuCallbacks cb = new ToolbarMenuCallbacks();
		view.onMenuItemClickListener = view.menuBuilderCallback = cb;
		cb.owner.menuHost.providers.add(new MenuProviderEntry(() -> false));
		assertFalse(h.onMenuItemSelected(menu, null));
		cb.owner.menuHost.providers.add(new MenuProviderEntry(() -> true));
		assertTrue(h.onMenuItemSelected(menu, null));
		view.menuBuilderCallback = new ToolbarMenuCallbacks() {
			public void onMenuClosed(MenuModel m) { m.close(); }
		};
		// onMenuClosed goes to menuBuilderCallback, whose override closes the menu.
		h.onMenuClosed(menu);
		assertTrue(menu.closed);
	}

	@Test
	public void imageFormatSupport() {
		String[] types = {"image/png", "image/avif", "image/x-icon", "video/mp4", null};
		int[] levels = new int[5];
		for (int i = 0; i < 5; i++) levels[i] = mt(null).getImageFormatSupport(new mediaformat.TrackFormat(types[i]));
		// png and avif get level 4, x-icon gets 1, and video or a null type gets 0.
		assertArrayEquals(new int[] {4, 4, 1, 0, 0}, levels);
	}

	@Test
	public void parsesJson() throws Exception {
		// str parses only to a String, while any accepts any JSON value.
		MultiTypeHolder str = mt(String.class), any = mt(Object.class);
		assertEquals("a", str.parseJson("\"a\""));
		assertNull(any.parseJson(" null "));
		// Numbers come back as Long, and objects as maps holding lists.
		assertEquals(Map.of("k", List.of(1L, true)), any.parseJson("{\"k\": [1, true]}"));
		// Data after a complete value is an error, as is a value of the wrong type for str.
		Exception e = assertThrows(json.JsonReadException.class, () -> any.parseJson("\"a\" 2"));
		assertTrue(e.getMessage().startsWith("Expected end of input, got 2"));
		e = assertThrows(json.JsonReadException.class, () -> str.parseJson("3"));
		assertTrue(e.getMessage().startsWith("JSON did not contain the correct type, expected String."));
	}

	@Test
	public void putsDialogFragmentViewIntoDialog() {
		DialogFragment df = new DialogFragment();
		df.view = new View(app);
		MultiTypeHolder h = mt(df);
		androidx.lifecycle.LifecycleOwner owner = new androidx.lifecycle.LifecycleOwner() {};
		// With no dialog, onChanged attaches nothing, and with a dialog but a null owner still
		// nothing. With an owner, the view goes into the dialog, and a further call throws
		// IllegalStateException once the view already has a parent.
		h.onChanged(owner);
		df.dialog = new Dialog(app);
		h.onChanged(null);
		assertNull(df.view.getParent());
		h.onChanged(owner);
		assertNotNull(df.view.getParent());
		assertThrows(IllegalStateException.class, () -> h.onChanged(owner));
	}

	@Test
	public void createsViewModelFromInitializers() {
		Class<?> vmClass = ViewModel.class;
		viewmodel.ModelExtras extras = new viewmodel.ModelExtras();
		ViewModel vm = new ViewModel();
		// Both initializers are for the same class. The first returns null, and the search still
		// reaches the second, which returns vm for these extras.
		MultiTypeHolder h = new MultiTypeHolder(new ModelInitializer[] {new ModelInitializer(vmClass, x -> null),
				new ModelInitializer(vmClass, x -> x == extras ? vm : null)});
		assertSame(vm, h.create(vmClass, extras));
		// A class with no initializer fails with that message, and create without extras is
		// unsupported.
		Exception e = assertThrows(IllegalArgumentException.class, () -> h.create(List.class, extras));
		assertEquals("No initializer set for given class java.util.List", e.getMessage());
		assertThrows(UnsupportedOperationException.class, () -> h.create(vmClass));
	}

	@Test
	public void opensDatabaseConnection() {
		dbhelper.DbOpenHelper helper = new dbhelper.DbOpenHelper(app, "mt.db", 1);
		// open returns a writable connection for the named database; a null name throws
		// NullPointerException.
		sqlitesupport.SupportDbConnection c = (sqlitesupport.SupportDbConnection) new MultiTypeHolder(helper).open("mt.db");
		assertFalse(c.db.isReadOnly());
		assertThrows(NullPointerException.class, () -> new MultiTypeHolder(helper).open(null));
	}
}

/*
 * Tests DispatchRunnable, which runs one step chosen by an integer type against a target object.
 * Each test builds its targets by hand, runs one or more types and checks the visible effect:
 * layouts requested, scroll offsets, keyboard state, thread priority, queued messages. run
 * executes synchronously on the test thread, while idle and await let work posted to the main
 * looper or to other threads finish. got is a CopyOnWriteArrayList because worker threads and
 * repository executors append to it while the test thread reads it.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;
import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.AnimationEndStep;
import androidx.fragment.app.AnimationInfo;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.leanback.widget.*;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import app.delay.*;
import app.drawable.ProgressDrawable;
import app.error.ErrorHandler;
import app.live.LiveChannelHolder;
import app.menu.*;
import app.recycler.RecyclerScroller;
import app.scroll.ScrollHolder;
import app.sheet.SheetHolder;
import app.texture.TextureHolder;
import app.ui.EmojiMetadataRepo;
import app.widget.SheetContent;
import app.worker.QueueWorker;
import cache.*;
import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.ui.activity.*;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import common.*;
import decoration.*;
import java.io.*;
import java.lang.ref.ReferenceQueue;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import master.flame.danmaku.ui.widget.DanmakuView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import subtitle.factory.SubtitleParserFactory;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    final Context c = RuntimeEnvironment.getApplication();
    final List<Object> got = new CopyOnWriteArrayList<>();

    static void run(Object t, int type) { new DispatchRunnable(t, type).run(); }
    /**
     * Drains the main looper, for steps that post their result.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    /**
     * Builds the activity through create, start and resume, so its views and bindings exist before
     * a step runs.
     */
    static <T extends Activity> T start(Class<T> t) { return Robolectric.buildActivity(t).setup().get(); }
    /**
     * Polls up to 300 times, 10 ms apart (about 3 s), and returns quietly on timeout so the next
     * assertion reports the failure. The GC call lets weakly held resources be cleared and queued
     * while waiting.
     */
    static void await(Callable<Boolean> done) throws Exception { for (int i = 0; i < 300 && !done.call(); i++) { System.gc(); Thread.sleep(10); } }

    @Test public void fadesOutShownElementOnly() {
        AnimatorHolder h = new AnimatorHolder(), hidden = new AnimatorHolder(); h.animator.setCurrentFraction(1f);
        // Type 0 fades out only an element in state 2: it moves to state 3 and starts a 500 ms
        // animator. The element in its default state is left untouched.
        h.state = 2; run(h, 0); run(hidden, 0);
        assertTrue(h.state == 3 && h.animator.isStarted() && h.animator.getDuration() == 500 && !hidden.animator.isStarted());
    }

    @Test public void viewSteps() throws Exception {
        FrameLayout v = new FrameLayout(c), w = new FrameLayout(c);
        // Marks a span end as changed, after which type 1 requests a new layout.
        StaggeredGridLayoutManager s = new StaggeredGridLayoutManager(v, 2); s.spanEnds[1] = 5; run(s, 1);
        w.layout(0, 0, 9, 9); run(new GridLayoutManager(w), 14); SheetContent content = new SheetContent(c);
        // Type 2 returns the sheet content from scroll offset 50 to 0.
        content.scrollTo(0, 50); run(content, 2); File f = new File(c.getCacheDir(), "t.png");
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(1); }
        // A one-byte file is enough for type 5 to give the image view a drawable.
        ImageView image = new ImageView(c); run(new TextureHolder(image, f.getPath()), 5);
        // Type 6 consumes the pending drawable and leaves the field null.
        StatefulView sv = new StatefulView(c); sv.pendingDrawable = new ColorDrawable(); run(sv, 6);
        ProgressDrawable d = new ProgressDrawable(); run(d, 22);
        assertTrue(v.isLayoutRequested() && w.isLayoutRequested() && content.getScrollY() == 0);
        assertTrue(image.getDrawable() != null && sv.pendingDrawable == null && d.active);
    }

    @Test public void settlesBottomSheet() {
        SheetContent content = new SheetContent(c); content.setLayoutParams(new FrameLayout.LayoutParams(1, 1));
        BottomSheetBehavior b = new BottomSheetBehavior(); b.view = content; b.state = 2;
        // Type 3 applies the stored 300 px width to the content, clears the expanding flag and
        // moves the behavior from state 2 to 3.
        SheetHolder h = new SheetHolder(b, content); h.width = 300; h.expanding = true; run(h, 3);
        assertTrue(!h.expanding && content.getLayoutParams().width == 300 && b.state == 3);
    }

    @Test public void autoScrollsListUntilStopped() {
        // scrollListBy is overridden to record offsets instead of scrolling, so the test can read
        // each auto-scroll step.
        ListView list = new ListView(c) {
            @Override public void scrollListBy(int y) { got.add(y); }
        };
        list.setAdapter(new ArrayAdapter<>(c, android.R.layout.simple_list_item_1, Collections.nCopies(50, "x")));
        ScrollHolder h = new ScrollHolder(list); h.running = h.needsInit = true; h.fling.velocity = 2; run(h, 4);
        // After 250 ms of looper time the second run scrolls by a positive amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); run(h, 4);
        assertTrue(h.running && (Integer) got.get(1) > 0);
        // A stop time and zero duration make the next run end the auto-scroll.
        h.fling.stopTime = 1; h.fling.duration = 0; run(h, 4);
        assertFalse(h.running);
    }

    @Test public void menuSteps() {
        SearchView.SearchAutoComplete a = new SearchView(c).searchSrcText;
        // With no pending request, type 7 leaves the soft keyboard hidden.
        InputMethodManager imm = (InputMethodManager) c.getSystemService("input_method"); run(a, 7);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // With the flag set, type 7 shows the keyboard and clears the flag.
        a.hasPendingShowSoftInputRequest = true; run(a, 7);
        assertTrue(!a.hasPendingShowSoftInputRequest && shadowOf(imm).isSoftInputVisible());
        // A toolbar without a menu view is a no-op for type 8. With a presenter holding two
        // titles, type 8 adds two children.
        Toolbar t = new Toolbar(c); run(t, 8); ActionMenuView m = t.menuView = new ActionMenuView(c);
        (m.presenter = new MenuPresenter(m)).titles.addAll(List.of("A", "B")); run(t, 8);
        assertEquals(2, m.getChildCount());
    }

    @Test public void workerRunsTasksOnThreadsAndReportsErrors() throws Exception {
        QueueWorker w = new QueueWorker(2, 0, 20), w2 = new QueueWorker(1, 1, 0);
        for (int i = 0; i < 3; i++) w.execute(() -> got.add(Thread.currentThread()));
        // Waits until all three tasks have run and the worker's threads have exited.
        await(() -> got.size() == 3 && w.threads.isEmpty());
        // None of the tasks ran on the test thread, and no idle thread is left.
        assertTrue(!got.contains(Thread.currentThread()) && w.idleCount.get() == 0);
        // The error handler is static and shared, so it is cleared before this test counts errors.
        List<Throwable> errors = ((ErrorHandler) QueueWorker.errorHandler).errors;
        errors.clear();
        w2.execute(() -> { throw new IllegalStateException("boom"); });
        await(() -> !errors.isEmpty() && w2.threads.isEmpty());
        w2.execute(() -> {});
        // Shutting down while a thread is running interrupts it, and the interrupt reaches the
        // handler as a second error after "boom".
        await(() -> w2.currentThreads.get() > 0); w2.shutdown(); await(() -> errors.size() > 1);
        assertTrue(errors.get(0).getMessage().equals("boom") && errors.get(1) instanceof InterruptedException);
    }

    static class Back extends ComponentActivity {
        String message;
        /**
         * Throws with a message the test can set, to check which back-press failures are
         * tolerated.
         */
        @Override public void onBackPressed() { throw new IllegalStateException(message); }
    }

    @Test public void backPressToleratesOnlyLateState() {
        ComponentActivity a = start(ComponentActivity.class); run(a, 10);
        // The "after onSaveInstanceState" failure is swallowed by type 10. Any other message
        // propagates.
        Back b = new Back(); b.message = "Can not perform this action after onSaveInstanceState"; run(b, 10);
        b.message = "other";
        assertThrows(IllegalStateException.class, () -> run(b, 10));
        assertTrue(a.isFinishing());
    }

    @Test public void fragmentSteps() {
        FrameLayout container = new FrameLayout(c); View v = new View(c); container.addView(v);
        // startViewTransition keeps v as a disappearing child after removeView, which gives type
        // 11 a pending transition to end.
        container.startViewTransition(v); container.removeView(v);
        run(new AnimationEndStep(container, v, new AnimationInfo(() -> got.add(1))), 11);
        DialogFragment f = new DialogFragment(); run(f, 12);
        FragmentManager fm = new FragmentManager();
        fm.pendingActions.add(() -> got.add(2)); run(fm, 13);
        // Checks the order: the animation end callback (1) runs before the pending fragment action
        // (2).
        assertTrue(got.equals(List.of(1, 2)) && f.dismissed && container.getChildCount() == 0);
    }

    @Test public void searchSteps() {
        // Type 15 turns on auto recognition and focuses the search editor.
        SearchBar bar = new SearchBar(c); run(new SearchBarEditorActionListener(bar), 15);
        assertTrue(bar.autoStartRecognition && bar.searchTextEditor.isFocused());
        // Without a dismiss listener, type 16 does nothing. With a listener over a bar it
        // succeeds. With a null bar it throws.
        SearchEditText e = new SearchEditText(c); run(e, 16); e.keyboardDismissListener = new MultiTypeHolder(bar, 0);
        run(e, 16); e.keyboardDismissListener = new MultiTypeHolder(null, 0);
        assertThrows(NullPointerException.class, () -> run(e, 16));
    }

    @Test public void postsFromBackgroundToMainThread() throws Exception {
        LiveData d = new LiveData();
        d.observers.add(got::add);
        com.bumptech.glide.RequestManager[] m = new com.bumptech.glide.RequestManager[1];
        Thread t = new Thread(() -> {
            d.postValue("a");
            d.postValue("b");
            m[0] = new com.bumptech.glide.RequestManager(null, new SubtitleParserFactory(0), null, c);
        });
        // Both posts and the manager's creation happen off the main thread. Nothing is delivered
        // or started until the main looper runs.
        t.start(); t.join();
        assertFalse(m[0].started);
        idle();
        // Two posts before delivery collapse to the latest value "b", and pendingData is reset to
        // NOT_SET afterwards.
        assertTrue(got.equals(List.of("b")) && m[0].started && d.pendingData == LiveData.NOT_SET);
    }

    @Test public void screensFollowSelectedTab() {
        CollectActivity ca = start(CollectActivity.class); ca.getGridView().setSelectedPosition(0);
        // Type 19 moves the collect pager to the selected grid position 0. Type 21 moves the VOD
        // pager to category 3.
        ca.getViewPager().setCurrentItem(3); run(ca, 19); VodActivity va = start(VodActivity.class);
        ((HorizontalGridView) va.vodBinding.categories).setSelectedPosition(3); run(va, 21);
        HomeActivity a = start(HomeActivity.class); a.binding.container.setVisibility(View.GONE);
        // Selecting position 0 and running type 20 shows the container and hides the empty view.
        a.binding.categories.setSelectedPosition(0); run(a, 20);
        assertTrue(a.binding.container.getVisibility() == View.VISIBLE && a.binding.emptyView.getVisibility() == View.GONE);
        // With a second type added, selecting 1 moves the pager to 1 and hides the container
        // again.
        a.typeAdapter.add("movies"); a.binding.categories.setSelectedPosition(1); run(a, 20);
        assertTrue(a.binding.pager.getCurrentItem() == 1 && a.binding.container.getVisibility() == View.GONE);
        assertEquals(0, ca.getViewPager().getCurrentItem());
        assertEquals(3, ((ViewPager) va.vodBinding.pager).getCurrentItem());
    }

    @Test public void runsAtBackgroundPriority() {
        // The runnable records the priority it sees while running under type 23.
        run((Runnable) () -> got.add(Process.getThreadPriority(Process.myTid())), 23);
        assertEquals(List.of(Process.THREAD_PRIORITY_BACKGROUND), got);
    }

    @Test public void drainsReferenceQueueOnRepoExecutor() throws Exception {
        EmojiMetadataRepo repo = new EmojiMetadataRepo(18);
        repo.quaternary = (ResourceListener) (k, r) -> got.add(r.resource);
        Key key = new Key() {};
        // Activating a resource on repo 18 delivers it to the listener asynchronously and leaves
        // the secondary map empty.
        repo.activate(key, new EngineResource("pic", true, false, key, null)); await(() -> !got.isEmpty());
        assertTrue(got.equals(List.of("pic")) && ((Map<?, ?>) repo.secondary).isEmpty());
        EmojiMetadataRepo own = new EmojiMetadataRepo(16);
        own.tertiary = new ReferenceQueue<>(); own.quaternary = repo.quaternary;
        // A daemon thread drains the repo's own reference queue, so a thread still blocked after
        // the test does not keep the JVM alive.
        Thread t = new Thread(new DispatchRunnable(own, 24)); t.setDaemon(true); t.start();
        await(() -> t.getState() == Thread.State.WAITING); t.interrupt();
        // An interrupt does not end the drain loop: the thread clears the flag and goes back to
        // waiting. The sleep confirms it stays that way.
        await(() -> t.getState() == Thread.State.WAITING && !t.isInterrupted()); Thread.sleep(50);
        assertTrue(t.getState() == Thread.State.WAITING && !t.isInterrupted());
        // The same draining thread still delivers a later resource, after "pic".
        own.activate(key, new EngineResource("next", true, false, key, null)); await(() -> got.size() > 1);
        assertEquals(List.of("pic", "next"), got);
    }

    @Test public void delaySteps() {
        // While the handler is scheduled but not visible, type 25 queues no message 12.
        DelayHandler h = new DelayHandler(new View(c), 1000); h.scheduled = true; run(new DelayHolder(h), 25);
        assertFalse(h.hasMessages(12));
        h.visible = true; run(new DelayHolder(h), 25);
        assertTrue(h.hasMessages(12));
        EmojiMetadataRepo list = new EmojiMetadataRepo(new RowPresenterSelector());
        ((ItemObservable) list.primary).registerObserver(new ItemObservable.Observer() {
            public void onChanged() { got.add(1); }
            public void onItemRangeChanged(int p, int n) {}
            public void onItemRangeInserted(int p, int n) {}
            public void onItemRangeRemoved(int p, int n) {}
        });
        // The first type 26 run stops the handler and resets elapsed to 0 with no listener set.
        // The second notifies the list, which is the single onChanged seen.
        h.elapsed = 500; run(h, 26); h.listener = list; run(h, 26);
        assertTrue(h.stopped && h.elapsed == 0 && got.equals(List.of(1)));
    }

    @Test public void stopsScrollAndStartsDanmaku() {
        // After a 5000 fling, type 27 reports states 2 then 0 to the listeners and finishes the
        // scroller.
        RecyclerScroller s = new RecyclerScroller(c); s.listeners.add(got::add); s.fling(5000); run(s, 27);
        assertTrue(got.equals(List.of(2, 0)) && s.scroller.isFinished());
        // Before prepare, type 28 makes no resume attempt. After prepare, it counts one.
        DanmakuView v = new DanmakuView(c); run(v, 28); v.prepare(); run(v, 28);
        assertEquals(1, v.resumeTryCount);
        // At four recorded attempts, type 28 queues message 3 on the view's handler.
        v.resumeTryCount = 4; run(v, 28);
        assertTrue(v.handler.hasMessages(3));
    }

    @Test public void jumpsToTypedChannel() {
        LiveActivity a = start(LiveActivity.class);
        for (int i = 0; i < 3; i++) {
            Group g = new Group("g" + i, null);
            // Group i holds channels i*10+1 and i*10+2. Group 2 therefore holds 21 and 22.
            g.channels.addAll(List.of(i * 10 + 1, i * 10 + 2));
            a.groupAdapter.add(g);
        }
        // Typing "22" with type 29 selects group 2 and channel index 1, clears the typed digits
        // and hides the loading footer.
        LiveChannelHolder h = new LiveChannelHolder(a); h.target.append("22"); run(h, 29);
        assertArrayEquals(new int[]{2, 1}, a.position);
        assertTrue(h.target.length() == 0 && a.binding.footer.loading.getVisibility() == View.GONE);
        // No channel 99 exists. After kind 40, the position is {-1, -1}.
        h.target.append("99"); run(h, 40);
        assertArrayEquals(new int[]{-1, -1}, a.position);
    }
}

/*
 * Runs one of many small deferred actions, chosen by the integer type fixed at construction,
 * against a target object whose class depends on that type. Most branches cast the target once and
 * make one or two calls on it, so a target of the wrong class for its type fails with
 * ClassCastException. Two branches post this same instance again: the fling scroller on each
 * animation frame and the danmaku resume check after a growing delay, so type and target carry
 * over between attempts. The worker branch instead stays in a loop that drains a shared queue and
 * coordinates with sibling threads through atomic counters. Any type without its own case,
 * negative or above 28, falls to the live channel number lookup.
 */
package app.task;

import app.binding.VodHolder;
import app.delay.DelayHandler;
import app.delay.DelayHolder;
import app.delay.DelayListener;
import app.drawable.ProgressDrawable;
import app.error.ErrorHandler;
import app.live.LiveChannelHolder;
import app.menu.MenuPresenter;
import app.menu.MultiTypeHolder;
import app.menu.StatefulView;
import app.recycler.RecyclerScroller;
import app.ui.EmojiMetadataRepo;
import app.scroll.FlingState;
import app.scroll.ScrollHolder;
import app.sheet.SheetHolder;
import app.texture.TextureHolder;
import app.widget.SheetContent;
import app.worker.QueueWorker;

import cache.ResourceWeakReference;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.leanback.widget.GridLayoutManager;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchEditText;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.ui.activity.CollectActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.VodActivity;
import com.fongmi.android.tv.ui.custom.CustomHorizontalGridView;
import com.fongmi.android.tv.ui.custom.CustomViewPager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import j$.util.DesugarCollections;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run; it is final, so every repost of this instance repeats the same
     * action.
     */
    public final int type;
    /**
     * Object handed to the selected branch, cast there to the class that branch expects.
     */
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                AnimatorHolder holder = (AnimatorHolder) this.target;
                int state = holder.state;
                ValueAnimator animator = holder.animator;
                // State 1 cancels the running animation and then continues into the reversal,
                // state 2 reverses without cancelling, and any other state leaves the animator
                // alone.
                if (state == 1) {
                    animator.cancel();
                } else if (state != 2) {
                    return;
                }
                holder.state = 3;
                // Reverses from wherever the animation currently stands, so a value of 0.6
                // animates back to 0 over the 500 ms set next; the cast needs the animator to
                // produce Float values.
                animator.setFloatValues((Float) animator.getAnimatedValue(), (float) 0);
                animator.setDuration(500);
                animator.start();
                break;
            }
            case 1:
                ((StaggeredGridLayoutManager) this.target).checkForGaps();
                break;
            case 2:
                ((SheetContent) this.target).scrollTo(0);
                break;
            case 3: {
                SheetHolder holder = (SheetHolder) this.target;
                // The expanding flag is cleared first, whichever of the two branches below runs or
                // even if neither does.
                holder.expanding = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) holder.behavior;
                SheetContent content = behavior.view;
                // Changed content is shown again at the holder's width; otherwise the width is
                // applied as the behavior's internal state only while that state equals 2.
                if (content != null && content.hasChanged()) {
                    holder.showContent(holder.width);
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(holder.width);
                }
                break;
            }
            case 4: {
                ScrollHolder holder = (ScrollHolder) this.target;
                if (holder.running) {
                    boolean needsInit = holder.needsInit;
                    FlingState fling = holder.fling;
                    // First frame of a fling: the start and last times are set to now, and a
                    // stopTime of -1 marks the fling as not yet stopped.
                    if (needsInit) {
                        holder.needsInit = false;
                        long curr = AnimationUtils.currentAnimationTimeMillis();
                        fling.startTime = curr;
                        fling.stopTime = -1;
                        fling.lastTime = curr;
                        fling.acceleration = 0.5f;
                    }

                    // Keeps going while no stop time is set, or until duration milliseconds have
                    // passed since stopTime, and only while the holder still reports it is
                    // animating; otherwise running is cleared and the instance is not posted
                    // again.
                    if ((fling.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= fling.stopTime + (long) fling.duration) && holder.isAnimating()) {
                        boolean needsCancelTouch = holder.needsCancelTouch;
                        View view = holder.view;
                        // A single ACTION_CANCEL at the origin is delivered to the view before the
                        // first scroll step so it drops any touch it is tracking; the flag keeps
                        // this to one event per fling.
                        if (needsCancelTouch) {
                            holder.needsCancelTouch = false;
                            long time = SystemClock.uptimeMillis();
                            MotionEvent cancel = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, (float) 0, (float) 0, 0);
                            view.onTouchEvent(cancel);
                            cancel.recycle();
                        }

                        int deltaY;
                        if (fling.lastTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        } else {
                            long curr = AnimationUtils.currentAnimationTimeMillis();
                            float interpolate = fling.interpolate(curr);
                            // The scale is 4i(1 - i), which is 0 at i = 0 and i = 1 and peaks at 1
                            // when i = 0.5; with 16 ms elapsed, i = 0.5 and velocity 2, deltaY is
                            // 16 * 1 * 2 = 32 pixels.
                            float scale = interpolate * 4.0F + -4.0F * interpolate * interpolate;
                            long elapsed = curr - fling.lastTime;
                            // lastTime is advanced before the delta is used, so each frame scrolls
                            // only by the time since the previous frame.
                            fling.lastTime = curr;
                            deltaY = (int) ((float) elapsed * scale * fling.velocity);
                        }

                        holder.listView.scrollListBy(deltaY);
                        // Posting this same instance for the next animation frame drives the fling
                        // one step per frame.
                        view.postOnAnimation(this);
                    } else {
                        holder.running = false;
                    }
                }
                break;
            }
            case 5:
                ((TextureHolder) this.target).reload();
                break;
            case 6: {
                StatefulView view = (StatefulView) this.target;
                // The pending drawable is cleared before the state refresh so that
                // drawableStateChanged sees no pending value.
                view.pendingDrawable = null;
                view.drawableStateChanged();
                break;
            }
            case 7: {
                SearchView.SearchAutoComplete auto = (SearchView.SearchAutoComplete) this.target;
                // The keyboard is requested only while a request is pending, and the flag is then
                // cleared so later runs of this instance do nothing.
                if (auto.hasPendingShowSoftInputRequest) {
                    ((InputMethodManager) auto.getContext().getSystemService("input_method")).showSoftInput(auto, 0);
                    auto.hasPendingShowSoftInputRequest = false;
                }
                break;
            }
            case 8: {
                Toolbar toolbar = (Toolbar) this.target;
                ActionMenuView menuView = toolbar.menuView;
                // Either the menu view or its presenter may be absent, and then no update happens.
                if (menuView != null) {
                    MenuPresenter presenter = menuView.presenter;
                    if (presenter != null) {
                        presenter.updateMenu();
                    }
                }
                break;
            }
            case 9: {
                QueueWorker worker = (QueueWorker) this.target;
                // Set once this thread has given up its idle slot and may stop.
                boolean retired = false;
                try {
                    BlockingQueue<Runnable> queue = worker.queue;
                    AtomicInteger currentThreads = worker.currentThreads;
                    Runnable task = queue.poll();
                    while (worker.isRunning()) {
                        while (task != null && worker.isRunning()) {
                            task.run();
                            task = queue.poll();
                        }
                        // While it waits, this thread counts in currentThreads, and the finally
                        // below takes it out again however the wait ends.
                        currentThreads.incrementAndGet();
                        try {
                            // Wait for more work; above the idle limit, a thread past the keep-alive time retires.
                            while (worker.isRunning() && task == null) {
                                // With no keep-alive time the thread blocks until work arrives and
                                // never retires.
                                if (worker.keepAliveMs <= 0) {
                                    task = queue.take();
                                    continue;
                                }
                                int count = worker.idleCount.get();
                                if (count > worker.maxIdle) {
                                    AtomicLong lastRun = worker.lastRun;
                                    long last = lastRun.get();
                                    long now = System.currentTimeMillis();
                                    if (last == 0L || now - last > worker.keepAliveMs) {
                                        // Both compare-and-set steps must succeed. The first lets
                                        // only one of the racing threads claim the current
                                        // keep-alive window, and the second lowers the idle count
                                        // only if no other thread changed it meanwhile. For
                                        // example, maxIdle 2, idleCount 3 and a lastRun older than
                                        // the keep-alive time retire one thread and leave
                                        // idleCount at 2.
                                        retired = lastRun.compareAndSet(last, now)
                                                && worker.idleCount.compareAndSet(count, count - 1);
                                        if (retired) {
                                            return;
                                        }
                                    }
                                }
                                // The timed poll lets a waiting thread recheck the retirement rule
                                // once per keep-alive period even when no work arrives.
                                task = queue.poll(worker.keepAliveMs, TimeUnit.MILLISECONDS);
                            }
                        } finally {
                            currentThreads.decrementAndGet();
                        }
                    }
                } catch (InterruptedException e) {
                    ((ErrorHandler) QueueWorker.errorHandler).onInterrupted(e);
                } catch (Exception e) {
                    ((ErrorHandler) QueueWorker.errorHandler).onError(e);
                } finally {
                    // A retired thread already decremented idleCount when it retired, so here only
                    // threads that did not retire give back their slot; every exit path leaves the
                    // threads collection.
                    if (!retired) {
                        worker.idleCount.decrementAndGet();
                    }
                    worker.threads.remove(Thread.currentThread());
                }
                break;
            }
            case 10:
                // Exceptions carrying exactly one of the two messages below are swallowed and the
                // back press is dropped; any other exception is thrown again.
                try {
                    androidx.activity.ComponentActivity.callSuperOnBackPressed((androidx.activity.ComponentActivity) target);
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }
                break;
            case 11: {
                androidx.fragment.app.AnimationEndStep step = (androidx.fragment.app.AnimationEndStep) this.target;
                // The view transition is ended before the special effect is reported complete.
                step.container.endViewTransition(step.viewToAnimate);
                step.animationInfo.completeSpecialEffect();
                break;
            }
            case 12: {
                androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) target;
                // Passes the fragment's dialog to its dismiss listener; this branch makes no null
                // check on either.
                dialogFragment.onDismissListener.onDismiss(dialogFragment.dialog);
                break;
            }
            case 13:
                ((androidx.fragment.app.FragmentManager) target).execPendingActions(true);
                break;
            case 14:
                ((GridLayoutManager) target).requestLayout();
                break;
            case 15: {
                SearchBar searchBar = ((androidx.leanback.widget.SearchBarEditorActionListener) target).searchBar;
                // Recognition start is flagged before the editor takes focus, so the flag is
                // already set when focus arrives.
                searchBar.autoStartRecognition = true;
                searchBar.searchTextEditor.requestFocus();
                break;
            }
            case 16: {
                SearchEditText editText = (SearchEditText) target;
                androidx.leanback.widget.OnKeyboardDismissListener listener = editText.keyboardDismissListener;
                if (listener != null) {
                    ((SearchBar) ((MultiTypeHolder) listener).target).getClass();
                }
                break;
            }
            case 17: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) target;
                Object newValue;
                // The pending value is taken and reset to NOT_SET while holding the lock, so a
                // value posted afterwards is stored for the next run instead of being lost.
                // setValue is called after the lock is released.
                synchronized (liveData.dataLock) {
                    newValue = liveData.pendingData;
                    liveData.pendingData = androidx.lifecycle.LiveData.NOT_SET;
                }
                liveData.setValue(newValue);
                break;
            }
            case 18: {
                com.bumptech.glide.RequestManager requestManager = (com.bumptech.glide.RequestManager) target;
                // Registers the request manager as a listener on its own lifecycle.
                requestManager.lifecycle.addListener(requestManager);
                break;
            }
            case 19: {
                CollectActivity activity = (CollectActivity) target;
                // Moves the pager to the page matching the item selected in the grid.
                activity.getViewPager().setCurrentItem(activity.getGridView().getSelectedPosition());
                break;
            }
            case 20: {
                HomeActivity activity = (HomeActivity) target;
                int position = activity.binding.categories.getSelectedPosition();
                activity.binding.pager.setCurrentItem(position);
                // Position 0 shows the container and hides the empty view, and every other
                // position calls showCategories.
                if (position == 0) {
                    activity.binding.container.setVisibility(View.VISIBLE);
                    activity.binding.emptyView.setVisibility(View.GONE);
                } else {
                    activity.showCategories();
                }
                break;
            }
            case 21: {
                VodHolder binding = ((VodActivity) target).vodBinding;
                ((CustomViewPager) binding.pager).setCurrentItem(((CustomHorizontalGridView) binding.categories).getSelectedPosition());
                break;
            }
            case 22: {
                ProgressDrawable drawable = (ProgressDrawable) target;
                drawable.setAnimationActive(true);
                drawable.invalidateSelf();
                break;
            }
            case 23: {
                // Lowers the priority of the thread that runs this instance, which stays in effect
                // for any later work on that thread, and then runs the wrapped task there.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                Runnable task = (Runnable) target;
                task.run();
                break;
            }
            case 24: {
                EmojiMetadataRepo repo = (EmojiMetadataRepo) target;
                repo.getClass();
                // This loop never ends. It blocks on the reference queue for each tracked
                // reference; an interrupt is ignored and the wait resumes.
                while (true) {
                    try {
                        while (true) {
                            repo.cleanupActiveReference((ResourceWeakReference) ((ReferenceQueue) repo.tertiary).remove());
                        }
                    } catch (InterruptedException unused) {
                    }
                }
            }
            case 25: {
                DelayHandler handler = (DelayHandler) ((DelayHolder) target).delay.handler;
                // The delayed message is rescheduled only while both flags are set; removing
                // message 12 first leaves at most one of them queued, 100 ms from now.
                if (handler.scheduled && handler.visible) {
                    handler.removeMessages(12);
                    handler.sendEmptyMessageDelayed(12, 100L);
                }
                break;
            }
            case 26: {
                DelayHandler delay = (DelayHandler) target;
                // The delay state is reset and marked stopped before the listener is told, so
                // refresh sees these values; the listener must be an EmojiMetadataRepo.
                delay.elapsed = 0L;
                delay.stopped = true;
                DelayListener listener = delay.listener;
                if (listener != null) {
                    ((EmojiMetadataRepo) listener).refresh();
                }
                break;
            }
            case 27: {
                RecyclerScroller scroller = (RecyclerScroller) target;
                // Scroll state 0 is set before finishScroll is called.
                scroller.setScrollState(0);
                scroller.finishScroll();
                break;
            }
            case 28: {
                Handler handler = ((DanmakuView) target).handler;
                if (handler != null) {
                    DanmakuView view = (DanmakuView) target;
                    // resumeTryCount is incremented before the check, so retries wait 100, 200,
                    // 300 and 400 ms while the view is not shown, and the fifth run sends message
                    // 3 whether or not the view is shown.
                    if (++view.resumeTryCount > 4 || DanmakuView.isViewShown(view)) {
                        handler.removeMessages(7);
                        handler.sendEmptyMessage(3);
                    } else {
                        handler.postDelayed(this, ((DanmakuView) target).resumeTryCount * 100);
                    }
                }
                break;
            }
            default: {
                LiveChannelHolder holder = (LiveChannelHolder) target;
                StringBuilder digits = holder.target;
                String number = digits.toString();
                LiveActivity activity = (LiveActivity) holder.view;
                activity.binding.footer.loading.setVisibility(View.GONE);
                EmojiMetadataRepo repo = activity.groupAdapter;
                // The unmodifiable view of the group list is created on first use and cached in
                // quaternary for later lookups.
                if (repo.quaternary == null) {
                    repo.quaternary = DesugarCollections.unmodifiableList((ArrayList) repo.tertiary);
                }
                List groups = (List) repo.quaternary;
                // Locate the typed channel number as {group, channel}, or {-1, -1} when absent.
                int[] position = new int[]{-1, -1};
                for (int i = 0; i < groups.size(); i++) {
                    // Integer.parseInt requires the typed digits to form a decimal number that
                    // fits in an int. The first group that contains the channel wins, and later
                    // groups are not searched.
                    int index = ((Group) groups.get(i)).find(Integer.parseInt(number));
                    if (index != -1) {
                        position = new int[]{i, index};
                        break;
                    }
                }
                activity.showPosition(position);
                // The typed digits are cleared only after the position is shown, so the next key
                // press starts a new number.
                digits.setLength(0);
                break;
            }
        }
    }
}

package app.task;

import app.binding.VodHolder;
import app.delay.DelayHandler;
import app.delay.DelayHolder;
import app.delay.DelayListener;
import app.drawable.ProgressDrawable;
import app.error.ErrorHandler;
import app.layout.FooterHolder;
import app.live.ChannelHolder;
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
import android.widget.LinearLayout;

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

/**
 * One Runnable shared by many call sites; type selects the action and target must be the matching
 * object, or the cast in that branch throws ClassCastException. Any type above 28 falls to the
 * channel-number lookup.
 */
public final class DispatchRunnable implements Runnable {

    public final int type;
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                AnimatorHolder self = (AnimatorHolder) this.target;
                int state = self.state;
                ValueAnimator animator = self.animator;
                if (state == 1) {
                    animator.cancel();
                } else if (state != 2) {
                    return;
                }
                // Only a running (1) or pending (2) animation fades out; any other state leaves it
                // untouched. A running animator is cancelled first so it restarts from its current
                // value.
                self.state = 3;
                // Animates from the current value down to 0 over 500 ms.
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
                SheetHolder self2 = (SheetHolder) this.target;
                self2.expanding = false;
                BottomSheetBehavior b = (BottomSheetBehavior) self2.behavior;
                SheetContent v = b.view;
                // Content that changed is redrawn; otherwise, when the behavior is in state 2, it
                // is only resized to the stored width.
                if (v != null && v.hasChanged()) {
                    self2.showContent(self2.width);
                } else if (b.state == 2) {
                    b.setStateInternal(self2.width);
                }
                break;
            }
            case 4: {
                ScrollHolder self3 = (ScrollHolder) this.target;
                if (self3.running) {
                    boolean needsInit = self3.needsInit;
                    FlingState state3 = self3.fling;
                    if (needsInit) {
                        self3.needsInit = false;
                        long curr = AnimationUtils.currentAnimationTimeMillis();
                        state3.startTime = curr;
                        state3.stopTime = -1;
                        state3.lastTime = curr;
                        state3.acceleration = 0.5f;
                    }

                    // Keep scrolling while no stop time is set, or until duration milliseconds
                    // after it, and only while the holder still reports it is animating; otherwise
                    // the loop ends by clearing running.
                    if ((state3.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= state3.stopTime + (long) state3.duration) && self3.isAnimating()) {
                        boolean needLs = self3.needsCancelTouch;
                        View view = self3.view;
                        if (needLs) {
                            self3.needsCancelTouch = false;
                            long time = SystemClock.uptimeMillis();
                            // Action 3 is ACTION_CANCEL. It is sent once so the view drops any
                            // touch it was tracking before programmatic scrolling starts.
                            MotionEvent cancel = MotionEvent.obtain(time, time, 3, (float) 0, (float) 0, 0);
                            view.onTouchEvent(cancel);
                            cancel.recycle();
                        }

                        int deltaY;
                        // A lastTime of 0 means start never ran, so there is no baseline for the
                        // delta.
                        if (state3.lastTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        } else {
                            long curr = AnimationUtils.currentAnimationTimeMillis();
                            float interpolate = state3.interpolate(curr);
                            // This is 4t - 4t^2, a curve that is 0 at t = 0 and t = 1 and peaks at
                            // 1 when t = 0.5. For example, t = 0.25 gives 0.75.
                            float lastDistance = interpolate * 4.0F + -4.0F * interpolate * interpolate;
                            long offset = curr - state3.lastTime;
                            state3.lastTime = curr;
                            // The step scales with the frame gap, so a 16 ms gap at t = 0.5 and
                            // velocity 2 scrolls 32 pixels. The cast truncates toward zero.
                            deltaY = (int) ((float) offset * lastDistance * state3.velocity);
                        }

                        self3.listView.scrollListBy(deltaY);
                        // Reposts itself each animation frame until the condition above fails.
                        view.postOnAnimation(this);
                    } else {
                        self3.running = false;
                    }
                }
                break;
            }
            case 5:
                ((TextureHolder) this.target).reload();
                break;
            case 6: {
                StatefulView self5 = (StatefulView) this.target;
                self5.pendingDrawable = null;
                self5.drawableStateChanged();
                break;
            }
            case 7: {
                SearchView.SearchAutoComplete auto = (SearchView.SearchAutoComplete) this.target;
                if (auto.hasPendingShowSoftInputRequest) {
                    ((InputMethodManager) auto.getContext().getSystemService("input_method")).showSoftInput(auto, 0);
                    auto.hasPendingShowSoftInputRequest = false;
                }
                break;
            }
            case 8: {
                Toolbar toolbar = (Toolbar) this.target;
                ActionMenuView target2 = toolbar.menuView;
                if (target2 != null) {
                    MenuPresenter p = target2.presenter;
                    if (p != null) {
                        p.updateMenu();
                    }
                }
                break;
            }
            case 9: {
                QueueWorker self9 = (QueueWorker) this.target;
                // Set once this thread has given up its idle slot and may stop.
                boolean retired = false;
                try {
                    BlockingQueue<Runnable> queue = self9.queue;
                    AtomicInteger currentThreads = self9.currentThreads;
                    Runnable task = queue.poll();
                    while (self9.isRunning()) {
                        while (task != null && self9.isRunning()) {
                            task.run();
                            task = queue.poll();
                        }
                        // currentThreads counts only threads blocked waiting for work. It is
                        // raised here and always lowered in the finally, even on interruption.
                        currentThreads.incrementAndGet();
                        try {
                            // Wait for more work; above the idle limit, a thread past the keep-alive time retires.
                            while (self9.isRunning() && task == null) {
                                // A non-positive keep-alive means threads never time out and block
                                // on take() indefinitely.
                                if (self9.keepAliveMs <= 0) {
                                    task = queue.take();
                                    continue;
                                }
                                int count = self9.idleCount.get();
                                // Only while more than maxIdle threads sit idle may one retire,
                                // and at most one per keep-alive period. The lastRun CAS stops two
                                // threads from both claiming the same expiry.
                                if (count > self9.maxIdle) {
                                    AtomicLong lastRun = self9.lastRun;
                                    long last = lastRun.get();
                                    long now = System.currentTimeMillis();
                                    if (last == 0L || now - last > self9.keepAliveMs) {
                                        // Both CASes must succeed. If the idle count moved
                                        // meanwhile, the thread keeps waiting and is not counted
                                        // as retired.
                                        retired = lastRun.compareAndSet(last, now)
                                                && self9.idleCount.compareAndSet(count, count - 1);
                                        if (retired) {
                                            return;
                                        }
                                    }
                                }
                                task = queue.poll(self9.keepAliveMs, TimeUnit.MILLISECONDS);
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
                    // A retired thread has already decremented idleCount through its CAS;
                    // decrementing again would undercount.
                    if (!retired) {
                        self9.idleCount.decrementAndGet();
                    }
                    self9.threads.remove(Thread.currentThread());
                }
                break;
            }
            case 10:
                try {
                    androidx.activity.ComponentActivity.callSuperOnBackPressed((androidx.activity.ComponentActivity) target);
                } catch (IllegalStateException e) {
                    // Only this one message is swallowed; any other IllegalStateException still
                    // propagates.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e) {
                    // Tolerates only this exact null-handler message; other NullPointerExceptions
                    // are rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }
                break;
            case 11: {
                androidx.fragment.app.AnimationEndStep self11 = (androidx.fragment.app.AnimationEndStep) this.target;
                self11.container.endViewTransition(self11.viewToAnimate);
                self11.animationInfo.completeSpecialEffect();
                break;
            }
            case 12: {
                androidx.fragment.app.DialogFragment self12 = (androidx.fragment.app.DialogFragment) target;
                self12.onDismissListener.onDismiss(self12.dialog);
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
                searchBar.autoStartRecognition = true;
                searchBar.searchTextEditor.requestFocus();
                break;
            }
            case 16: {
                SearchEditText v7 = (SearchEditText) target;
                androidx.leanback.widget.OnKeyboardDismissListener holder = v7.keyboardDismissListener;
                if (holder != null) {
                    ((SearchBar) ((MultiTypeHolder) holder).target).getClass();
                }
                break;
            }
            case 17: {
                androidx.lifecycle.LiveData l17 = (androidx.lifecycle.LiveData) target;
                Object obtain;
                // The pending value is swapped out under the lock and handed on outside it, so the
                // callback never runs while the lock is held.
                synchronized (l17.dataLock) {
                    obtain = l17.pendingData;
                    l17.pendingData = androidx.lifecycle.LiveData.NOT_SET;
                }
                l17.setValue(obtain);
                break;
            }
            case 18: {
                com.bumptech.glide.RequestManager holder18 = (com.bumptech.glide.RequestManager) target;
                holder18.lifecycle.addListener(holder18);
                break;
            }
            case 19: {
                CollectActivity a19 = (CollectActivity) target;
                a19.getViewPager().setCurrentItem(a19.getGridView().getSelectedPosition());
                break;
            }
            case 20: {
                HomeActivity a20 = (HomeActivity) target;
                int p20 = ((CustomHorizontalGridView) a20.binding.categories).getSelectedPosition();
                ((CustomViewPager) a20.binding.pager).setCurrentItem(p20);
                // Position 0 shows the container and hides the empty view; every other position
                // delegates to showCategories.
                if (p20 == 0) {
                    ((LinearLayout) a20.binding.container).setVisibility(View.VISIBLE);
                    a20.binding.emptyView.setVisibility(View.GONE);
                } else {
                    a20.showCategories();
                }
                break;
            }
            case 21: {
                VodHolder holder21 = ((VodActivity) target).vodBinding;
                ((CustomViewPager) holder21.pager).setCurrentItem(((CustomHorizontalGridView) holder21.categories).getSelectedPosition());
                break;
            }
            case 22: {
                ProgressDrawable self22 = (ProgressDrawable) target;
                self22.setAnimationActive(true);
                self22.invalidateSelf();
                break;
            }
            case 23: {
                // Lowers this thread's priority before running the wrapped task. The priority
                // stays lowered after the task ends.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                Runnable r23 = (Runnable) target;
                r23.run();
                break;
            }
            case 24: {
                EmojiMetadataRepo e24 = (EmojiMetadataRepo) target;
                e24.getClass();
                // This loop never ends. It blocks on the reference queue for each tracked
                // reference; an interrupt is ignored and the wait resumes.
                while (true) {
                    try {
                        while (true) {
                            e24.cleanupActiveReference((ResourceWeakReference) ((ReferenceQueue) e24.tertiary).remove());
                        }
                    } catch (InterruptedException unused) {
                    }
                }
            }
            case 25: {
                DelayHandler r25 = (DelayHandler) ((DelayHolder) target).delay.handler;
                if (r25.scheduled && r25.visible) {
                    // Replaces any queued message 12 so that at most one is pending, 100 ms from
                    // now.
                    r25.removeMessages(12);
                    r25.sendEmptyMessageDelayed(12, 100L);
                }
                break;
            }
            case 26: {
                DelayHandler delay = (DelayHandler) target;
                // Resets the elapsed time and marks the handler stopped before notifying the
                // listener, so the listener sees the reset state.
                delay.elapsed = 0L;
                delay.stopped = true;
                DelayListener e26 = delay.animator;
                if (e26 != null) {
                    ((EmojiMetadataRepo) e26).refresh();
                }
                break;
            }
            case 27: {
                RecyclerScroller s27 = (RecyclerScroller) target;
                s27.setScrollState(0);
                s27.finishScroll();
                break;
            }
            case 28: {
                Handler handler = ((DanmakuView) target).handler;
                if (handler != null) {
                    DanmakuView d = (DanmakuView) target;
                    // Retries with a growing delay of count * 100 ms, for example 100, 200, 300,
                    // 400. After the fifth attempt, or once the static check passes, it gives up
                    // waiting and sends message 3.
                    if (++d.resumeTryCount > 4 || DanmakuView.isViewShown(d)) {
                        handler.removeMessages(7);
                        handler.sendEmptyMessage(3);
                    } else {
                        handler.postDelayed(this, ((DanmakuView) target).resumeTryCount * 100);
                    }
                }
                break;
            }
            default: {
                LiveChannelHolder holder29 = (LiveChannelHolder) target;
                ChannelHolder h29 = holder29.view;
                StringBuilder b29 = holder29.target;
                String find = b29.toString();
                LiveActivity a = (LiveActivity) h29;
                ((FooterHolder) a.binding.footer).loading.setVisibility(View.GONE);
                EmojiMetadataRepo repo = a.groupAdapter;
                // The unmodifiable view is built once and cached, and later calls reuse it.
                if (repo.quaternary == null) {
                    repo.quaternary = DesugarCollections.unmodifiableList((ArrayList) repo.tertiary);
                }
                List groups = (List) repo.quaternary;
                // Locate the typed channel number as {group, channel}, or {-1, -1} when absent.
                int[] position = new int[]{-1, -1};
                for (int i = 0; i < groups.size(); i++) {
                    // Integer.parseInt throws NumberFormatException if the buffer is empty or not
                    // numeric. The first group that contains the number wins.
                    int index = ((Group) groups.get(i)).find(Integer.parseInt(find));
                    if (index != -1) {
                        position = new int[]{i, index};
                        break;
                    }
                }
                a.showPosition(position);
                // The typed digits are cleared after each lookup, whether or not a match was
                // found.
                b29.setLength(0);
                break;
            }
        }
    }
}

/*
 * Holds one deferred UI action per instance: the id given to the constructor selects a branch of
 * the switch in run, and that branch casts the shared Object target to the type it expects. Many
 * branches scroll a list, grid or dialog recycler to a computed position. Others apply a pending
 * seek offset, open a floating video window, refresh a clock, report the image cache size, start a
 * sync request, count down pending work, or update audio and text-field widgets. The id and target
 * must be paired as each branch expects, or the cast fails with a ClassCastException when run is
 * called.
 */
package app.task2;

import boot.AppBoot;

import state.Platform;
import state.StateHolder;
import state.TaskQueue;

import app.ui.EmojiMetadataRepo;

import playback.PlayerManager;

import config.OptionList;
import config.Registry;

import dialog.ChoiceDialog;
import dialog.ListDialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.bean.Episode;
import com.fongmi.android.tv.bean.Track;
import com.fongmi.android.tv.ui.activity.CastActivity;
import com.fongmi.android.tv.ui.activity.IndexedAction;
import com.fongmi.android.tv.ui.activity.SettingPage;
import com.fongmi.android.tv.ui.activity.ValueAction;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.adapter.ChoiceAdapter;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.ui.custom.CustomSeekView;
import com.fongmi.android.tv.ui.custom.CustomTitleView;
import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;
import com.github.catvod.crawler.Spider;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import files.FileUtil;

import grid.GridPanel;

import popup.DanmakuDialog;
import popup.EpisodeDialog;
import popup.OptionDialog;
import popup.TrackDialog;

import player.CastSeekTask;
import player.PanelAction;
import player.VideoPanel;
import player.VideoSeekTask;

import sync.SyncCallback;
import sync.SyncRequest;
import sync.SyncSession;

import audio.AudioSessionTask;
import audio.FocusTask;

import dropdown.DropdownDelegate;
import dropdown.IconDelegate;

import listener.DialogListener;

import scroll.ScrollTask;

import app.ui.binding.RecyclerBinding;

import prefs.Prefs;

import floating.FloatingWindow;

import window.FloatDialog;

import util.ScreenUtil;

import clock.ClockListener;
import clock.ClockTask;

import ticker.TickListener;

import task.TaskEvent;

import sound.AudioManagerHelper;

import counter.PendingCounter;

import org.chromium.net.AndroidTelephonyManagerBridge;

/**
 * Runs one of several small UI actions on its target, chosen by the action id.
 */
public final class ActionRunner implements Runnable {
    /**
     * Selects the branch of run; ids 0 to 28 have their own case, and any other value falls
     * through to the default branch.
     */
    public final int actionId;
    /**
     * Untyped so that one class can serve every action; each branch casts it to its own type.
     */
    public final Object target;

    public ActionRunner(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Executes exactly one branch and returns; no branch loops back into another, so state from
     * one action never leaks into the next.
     */
    @Override
    public final void run() {
        // Scan cursor shared by the selection searches in cases 4, 7 and 14; it starts at zero for
        // each run.
        int index = 0;
        switch (actionId) {
            case 0:
                ((Spider) target).destroy();
                return;
            case 1:
                ((CustomVerticalGridView) ((GridPanel) target).binding.recycler).moveToPosition(0);
                return;
            case 2:
                ((ListDialog) ((DialogListener) target).target).recycler.moveToPosition(0);
                return;
            case 3:
                ScrollTask scrollTask = (ScrollTask) target;
                ((ListDialog) scrollTask.owner).recycler.moveToPosition(scrollTask.position);
                return;
            case 4:
                DanmakuDialog danmakuDialog = (DanmakuDialog) target;
                CustomRecyclerView customRecyclerView = (CustomRecyclerView) danmakuDialog.binding.recycler;
                // Finds the first selected danmaku item, or falls back to 0 when none is selected
                // or the list is empty. With three items and only the third selected, the scan
                // stops at index 2.
                while (true) {
                    // The adapter list is read again on every pass rather than cached, so the
                    // bound and the item always come from the same list.
                    ArrayList<Danmaku> danmakuList = (ArrayList) danmakuDialog.adapter.items;
                    if (index >= danmakuList.size()) {
                        index = 0;
                        break;
                    } else if (danmakuList.get(index).isSelected()) {
                        break;
                    } else {
                        index++;
                    }
                }
                customRecyclerView.moveToPosition(index);
                return;
            case 5:
                ((ListDialog) ((DialogListener) target).target).recycler.moveToPosition(0);
                return;
            case 6:
                EmojiMetadataRepo repo = (EmojiMetadataRepo) target;
                ((ChoiceDialog) repo.primary).recycler.moveToPosition(((ChoiceAdapter) repo.tertiary).selectedPosition);
                return;
            case 7:
                EpisodeDialog episodeDialog = (EpisodeDialog) target;
                // Same first-match scan as the danmaku case, but it tests for the activated
                // episode. With no activated episode the grid selects position 0.
                while (true) {
                    if (index >= ((ArrayList) episodeDialog.adapter.items).size()) {
                        index = 0;
                        break;
                    } else if (((Episode) ((ArrayList) episodeDialog.adapter.items).get(index)).isActivated()) {
                        break;
                    } else {
                        index++;
                    }
                }
                ((VerticalGridView) episodeDialog.binding.recycler).setSelectedPosition(index);
                ((VerticalGridView) episodeDialog.binding.recycler).postDelayed(new IndexedAction(episodeDialog, index, 2), 300);
                // The grid is first given the selection directly, and a follow-up action carrying
                // the same index runs 300 milliseconds later, after the grid has had time to lay
                // out.
                return;
            case 8:
                ((RecyclerBinding) ((EmojiMetadataRepo) target).primary).recycler.moveToPosition(Prefs.getLastIndex());
                return;
            case 9:
                CustomRecyclerView bootRecycler = ((binding.RecyclerRootBinding) ((EmojiMetadataRepo) target).primary).recycler;
                AppBoot appBoot = Registry.boot;
                // List.indexOf returns -1 when the selected entry is absent from the items, and
                // that value is passed straight to moveToPosition.
                bootRecycler.moveToPosition(appBoot.getItems().indexOf(appBoot.getSelected()));
                return;
            case 10:
                ((RecyclerBinding) ((EmojiMetadataRepo) target).primary).recycler.moveToPosition(0);
                return;
            case 11:
                ((RecyclerBinding) ((EmojiMetadataRepo) target).primary).recycler.moveToPosition(Prefs.getCurrentIndex());
                return;
            case 12:
                OptionDialog optionDialog = (OptionDialog) target;
                ((CustomRecyclerView) optionDialog.binding.recycler).moveToPosition(optionDialog.adapter.position);
                return;
            case 13:
                RecyclerBinding recyclerBinding = (RecyclerBinding) ((ScrollTask) target).binding;
                CustomRecyclerView optionRecycler = recyclerBinding.recycler;
                OptionList optionList = Registry.options;
                // Scrolls to the currently selected option the same way the boot case does,
                // including the -1 result when the selection is not in the list.
                optionRecycler.moveToPosition(optionList.getItems().indexOf(optionList.getSelected()));
                return;
            case 14:
                TrackDialog trackDialog = (TrackDialog) target;
                CustomRecyclerView trackRecycler = (CustomRecyclerView) trackDialog.binding.recycler;
                // Same scan for the selected audio or subtitle track; with no track selected the
                // list moves to position 0.
                while (true) {
                    ArrayList<Track> trackList = (ArrayList) trackDialog.adapter.items;
                    if (index >= trackList.size()) {
                        index = 0;
                        break;
                    } else if (trackList.get(index).isSelected()) {
                        break;
                    } else {
                        index++;
                    }
                }
                trackRecycler.moveToPosition(index);
                return;
            case 15:
                CastSeekTask castSeekTask = (CastSeekTask) target;
                long castOffset = castSeekTask.offset;
                CastActivity castActivity = (CastActivity) castSeekTask.target;
                // TextUtils.isEmpty treats both null and an empty string as empty, so nothing is
                // seeked, reset or hidden until a URL has been set.
                if (!TextUtils.isEmpty(castActivity.player.url)) {
                    // The accumulated offset is cleared before seeking, so a later seek starts
                    // again from zero. For example, a position of 60000 with an offset of 10000
                    // seeks to 70000.
                    castActivity.seekState.offset = 0L;
                    PlayerManager castPlayer = castActivity.player;
                    castPlayer.seekTo(castPlayer.getPosition() + castOffset);
                    castActivity.refreshPosition();
                    castActivity.hideProgress();
                    return;
                }
                return;
            case 16:
                VideoSeekTask videoSeekTask = (VideoSeekTask) target;
                long videoOffset = videoSeekTask.offset;
                VideoActivity videoActivity = (VideoActivity) videoSeekTask.activity;
                PlayerManager videoPlayer = videoActivity.player;
                // Unlike the cast branch, there is no URL check here, and the offset is cleared
                // only after the seek has been issued.
                videoPlayer.seekTo(videoPlayer.getPosition() + videoOffset);
                videoActivity.seekState.offset = 0L;
                videoActivity.refreshPosition();
                videoActivity.hideProgress();
                return;
            case 17:
                ((CustomSeekView) target).updateProgress();
                return;
            case 18:
                ((CustomTitleView) target).locked = false;
                return;
            case 19:
                VideoPanel videoPanel = ((PanelAction) target).panel;
                // Runs only when no floating window is attached yet and an activity is available,
                // so repeated runs cannot open a second window.
                if (videoPanel.floatingWindow == null && App.instance.activity != null) {
                    // Android throws an IllegalStateException when a view that already has a
                    // parent is added elsewhere, so the panel is detached from its current parent
                    // first.
                    if (videoPanel.getParent() != null) {
                        ((ViewGroup) videoPanel.getParent()).removeView(videoPanel);
                    }
                    FloatingWindow floatingWindow = new FloatingWindow(videoPanel);
                    Dialog dialog = (FloatDialog) floatingWindow.target;
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    // Sizes the window to 80 percent of the screen in each direction; on a 1920 by
                    // 1080 screen that gives 1536 by 864.
                    attributes.height = (int) (ScreenUtil.getScreenHeight() * 0.8f);
                    attributes.width = (int) (ScreenUtil.getScreenWidth() * 0.8f);
                    dialog.getWindow().setAttributes(attributes);
                    // A dim amount of zero leaves the content behind the window undarkened.
                    dialog.getWindow().setDimAmount(0.0f);
                    dialog.show();
                    // Storing the window is what makes the null check above skip later runs.
                    videoPanel.floatingWindow = floatingWindow;
                    App.removeCallbacks(videoPanel.pendingTask);
                    return;
                }
                return;
            case 20:
                StateHolder clockState = ((ClockTask) target).state;
                // The Date instance is shared state, so it is updated in place rather than
                // replaced.
                Date date = (Date) clockState.value;
                try {
                    date.setTime(System.currentTimeMillis());
                    TickListener listener = (TickListener) clockState.handler;
                    if (listener != null) {
                        ((ClockListener) listener).onTick();
                    }
                    // Formats the same instant into every non-null view using the formatter held
                    // in the state's target.
                    for (TextView textView : (List<TextView>) clockState.items) {
                        if (textView != null) {
                            textView.setText(((SimpleDateFormat) clockState.target).format(date));
                        }
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 21:
                // Formats the cache size with a 1024-based unit.
                long cacheSize = FileUtil.getSize(com.bumptech.glide.BaseDao.imageCacheDir());
                // For example, 1536 bytes gives a logarithm ratio of about 1.06, which truncates
                // to unit index 1, and the output is 1536 / 1024 = 1.5 KB. A size of zero or less
                // gives "0 KB" and avoids taking the logarithm of zero. The text is posted to the
                // settings page together with the value 13.
                App.post(new ValueAction((SettingPage) target, cacheSize <= 0 ? "0 KB" : new DecimalFormat("#,##0.#").format(cacheSize / Math.pow(1024.0d, (int) (Math.log10((double) cacheSize) / Math.log10(1024.0d)))) + " " + ("bytes;KB;MB;GB;TB".split(";")[(int) (Math.log10((double) cacheSize) / Math.log10(1024.0d))]), 13));
                return;
            case 22:
                SyncSession syncSession = (SyncSession) target;
                SyncRequest syncRequest = syncSession.createRequest();
                // The callback is built around the same request that is sent, and the listener is
                // told that the sync has started only after send has returned.
                syncSession.send(syncRequest, 1028, new SyncCallback(syncRequest));
                syncSession.listener.onStart();
                return;
            case 23:
                // Counts one piece of work down; completes at zero and fails below it.
                PendingCounter counter = (PendingCounter) target;
                // The decrement and the completion check happen under one lock, so concurrent runs
                // cannot both observe the same remaining count.
                synchronized (counter.lock) {
                    // Once the done flag is set, further runs change nothing.
                    if (!counter.done) {
                        long remaining = counter.remaining - 1;
                        counter.remaining = remaining;
                        // Going from 2 to 1 does nothing, from 1 to 0 completes, and a decrement
                        // that drops below zero fails with an IllegalStateException.
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                counter.fail(new IllegalStateException());
                            } else {
                                counter.complete();
                            }
                        }
                    }
                }
                return;
            case 24:
                FocusTask focusTask = (FocusTask) target;
                if (focusTask.state.active) {
                    // The controller state changes only while the focus state is active; when it
                    // is inactive the run does nothing.
                    focusTask.owner.controller.setState(3, false);
                    return;
                }
                return;
            case 25:
                AudioSessionTask sessionTask = (AudioSessionTask) target;
                StateHolder sessionState = sessionTask.state;
                int sdkInt = Platform.sdkInt;
                Integer sessionId = Integer.valueOf(AudioManagerHelper.getAudioManager(sessionTask.context).generateAudioSessionId());
                // The generated session id is stored in the shared state first and then delivered
                // through the state's task queue as an event tagged 2.
                sessionState.result = sessionId;
                ((TaskQueue) sessionState.handler).execute(new TaskEvent(sessionState, sessionId, 2));
                return;
            case 26:
                ((IconDelegate) target).setIconVisible(true);
                return;
            case 27:
                DropdownDelegate delegate = (DropdownDelegate) target;
                // The popup state is read once, so the end icon's checked state and the cached
                // flag always agree.
                boolean isPopupShowing = delegate.autoCompleteTextView.isPopupShowing();
                delegate.setEndIconChecked(isPopupShowing);
                delegate.popupShowing = isPopupShowing;
                return;
            case 28:
                ((TextInputLayout) target).inputFrame.requestLayout();
                return;
            default:
                // Reached for every id that no case above handles, so the target is cast to the
                // telephony bridge type in that case.
                AndroidTelephonyManagerBridge.update((AndroidTelephonyManagerBridge) target);
                return;
        }
    }
}

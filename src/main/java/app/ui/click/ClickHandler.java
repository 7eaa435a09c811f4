/*
 * Handles clicks for many unrelated views through a single listener class, choosing the behaviour
 * by an integer mode that is fixed when the handler is built. On each click, onClick switches on
 * that mode and casts the stored target to the type that branch expects, so each mode only works
 * with its matching target type. The branches change track-selection parameters on a player
 * selector, toggle flags and overflow animations, open dialogs and document pickers, unlock
 * password-protected live groups, clear text fields and toggle password visibility. No state is
 * shared between branches beyond the target object itself.
 */
package app.ui.click;

import app.player.Capabilities;
import app.player.Renderer;
import app.selector.Selector;
import app.params.Parameters;
import app.params.ParametersBuilder;
import app.ui.EmojiMetadataRepo;
import common.ItemObservable;
import app.task.RecyclerAdapter;
import app.task.TaskAction;
import app.dialog.DialogBuilder;
import app.request.Request;
import app.holder.OpenDocHost;
import app.holder.PresenterHolder;
import app.holder.SearchHolder;
import app.text.TextHolder;
import app.text.ClearHolder;
import app.text.PasswordHolder;
import app.control.Wrapper;
import app.control.Controller;
import app.util.EmojiMetadataReader;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.ui.activity.DialogListener;
import com.fongmi.android.tv.ui.activity.HistoryActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Iterator;

import tv.danmaku.ijk.media.player.R;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 13 each have their own case. Any other value, negative ones included, runs the
     * default password-visibility branch.
     */
    public final int mode;
    /**
     * Each branch casts this to its own type, so a target that does not match the mode throws
     * ClassCastException on the first click.
     */
    public final Object target;

    public ClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((SkipReporter) target).updateEnabled(!((SkipReporter) target).enabled);
                return;
            case 1:
                SkipReporter reporter = ((ReporterHolder) target).reporter;
                Renderer renderer = reporter.renderer;
                // Acts only when a renderer exists and reports support for capability 29.
                // Otherwise the click changes nothing and the dialog stays open.
                if (renderer != null && ((Capabilities) renderer).supports(29)) {
                    Parameters parameters = ((Selector) reporter.renderer).getParameters();
                    Renderer currentRenderer = reporter.renderer;
                    // getClass() throws NullPointerException if the selector returned no
                    // parameters, before any builder is made.
                    parameters.getClass();
                    // The builder starts from the current parameters, so only the renderer and
                    // track index change before the rebuilt Parameters replace the old ones.
                    ParametersBuilder builder = new ParametersBuilder(parameters);
                    builder.setRendererIndex(1);
                    builder.setTrackIndex(1);
                    ((Selector) currentRenderer).setParameters(new Parameters(builder));
                    // Slot 1 of the settings adapter's labels is overwritten with the
                    // automatic-selection string so the row reflects the reset before the dialog
                    // closes.
                    reporter.adapter.labels[1] = reporter.getResources().getString(R.string.exo_track_selection_auto);
                    reporter.dialog.dismiss();
                    return;
                }
                return;
            case 2:
                ItemHolder itemHolder = (ItemHolder) target;
                RecyclerAdapter boundAdapter = itemHolder.adapter;
                int position = -1;
                if (boundAdapter != null) {
                    RecyclerView recyclerView = itemHolder.recyclerView;
                    if (recyclerView != null) {
                        RecyclerAdapter currentAdapter = recyclerView.getAdapter();
                        if (currentAdapter != null) {
                            // A result of -1, or a holder whose adapter is no longer the one the
                            // RecyclerView shows, leaves position at -1. That falls through to a plain
                            // dismiss.
                            position = itemHolder.recyclerView.getAdapterPositionInRecyclerView(itemHolder);
                            if (position == -1 || itemHolder.adapter != currentAdapter) {
                                position = -1;
                            }
                        }
                    }
                }
                SkipReporter itemReporter = itemHolder.reporter;
                View anchorView = itemReporter.view;
                // Row 0 selects firstOption and row 1 selects secondOption, both anchored to the
                // reporter's view. Any other position, including -1, just dismisses.
                if (position == 0) {
                    anchorView.getClass();
                    itemReporter.select(itemReporter.firstOption, anchorView);
                    return;
                } else if (position == 1) {
                    anchorView.getClass();
                    itemReporter.select(itemReporter.secondOption, anchorView);
                    return;
                } else {
                    itemReporter.dialog.dismiss();
                    return;
                }
            case 3:
                SkipReporter skipReporter = ((ReporterHolder) target).reporter;
                Renderer trackRenderer = skipReporter.renderer;
                if (trackRenderer != null && ((Capabilities) trackRenderer).supports(29)) {
                    Parameters trackParameters = ((Selector) skipReporter.renderer).getParameters();
                    Renderer selectorRenderer = skipReporter.renderer;
                    trackParameters.getClass();
                    ParametersBuilder builder = new ParametersBuilder(trackParameters);
                    builder.setRendererIndex(3);
                    // Unlike mode 1, this uses renderer index 3, group index -3, an empty track id
                    // list and no fallback.
                    builder.groupIndex = -3;
                    builder.setTrackIds(new String[0]);
                    builder.allowFallback = false;
                    ((Selector) selectorRenderer).setParameters(new Parameters(builder));
                    skipReporter.dialog.dismiss();
                    return;
                }
                return;
            case 4:
                ((AnimatedMenu) target).prepare();
                if (view.getId() == R.id.exo_overflow_show) {
                    ((AnimatedMenu) target).showAnim.start();
                    return;
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    ((AnimatedMenu) target).hideAnim.start();
                    return;
                } else {
                    return;
                }
            case 5:
                HistoryActivity historyActivity = (HistoryActivity) target;
                // A clearable list asks for confirmation first. A non-empty list enters edit mode.
                // An empty list hides the view.
                if (historyActivity.adapter.clearable) {
                    DialogBuilder builder = new DialogBuilder(historyActivity);
                    builder.setTitle(R.string.dialog_clear_title);
                    builder.params.message = builder.params.context.getText(R.string.dialog_clear_message);
                    // The dialog gets a single negative button wired to DialogListener mode 0 and
                    // is created and shown at once.
                    builder.getBuilder().setNegativeButton(new DialogListener(historyActivity, 0)).create().show();
                    return;
                } else if (historyActivity.adapter.items.size() > 0) {
                    historyActivity.adapter.setEditMode(true);
                    return;
                } else {
                    historyActivity.binding.view.setVisibility(View.GONE);
                    return;
                }
            case 6:
                ((com.google.android.material.datepicker.MaterialCalendar) target).toggleVisibleSelector();
                throw null;
            case 7:
                // The wrapper's owner must be a Controller, or the cast fails.
                Controller controller = (Controller) ((Wrapper) target).owner;
                controller.dispatchUpdate();
                return;
            case 8:
                OpenDocHost openDocHost = (OpenDocHost) target;
                openDocHost.getClass();
                Request request = new Request(16, false);
                request.callback = openDocHost;
                request.setMimeTypes(new String[]{"text/*"});
                openDocHost.launcher.launch(request);
                return;
            case 9:
                SearchHolder searchHolder = (SearchHolder) target;
                // The input is trimmed, so whitespace-only input skips the search. finish() still
                // runs either way.
                String pass = ((TextInputEditText) searchHolder.input.view).getText().toString().trim();
                if (pass.length() > 0) {
                    LiveActivity liveActivity = searchHolder.activity;
                    // The size is read before any insertion, so it equals the index of the first
                    // appended group. For example, with 4 groups shown, the first match lands at 4
                    // and the list selects position 4.
                    int size = ((ArrayList) liveActivity.groupAdapter.tertiary).size();
                    Iterator<Group> iterator = liveActivity.groups.iterator();
                    boolean firstMatch = true;
                    // Move every group unlocked by the entered password into the list
                    while (iterator.hasNext()) {
                        Group group = iterator.next();
                        if (pass.equals(group.getPass())) {
                            EmojiMetadataRepo groupAdapter = liveActivity.groupAdapter;
                            // Each match is appended at the current end, and observers are told
                            // about one inserted item at that index.
                            int insertAt = ((ArrayList) groupAdapter.tertiary).size();
                            ((ArrayList) groupAdapter.tertiary).add(insertAt, group);
                            ((ItemObservable) groupAdapter.primary).notifyItemRangeInserted(insertAt, 1);
                            // Only the first match is selected and shown. Later matches are
                            // appended without changing the selection.
                            if (firstMatch) {
                                liveActivity.binding.list.setSelectedPosition(size);
                            }
                            if (firstMatch) {
                                liveActivity.selectedGroup = group;
                                liveActivity.selectGroup(group);
                            }
                            // Removing through the iterator avoids ConcurrentModificationException
                            // and takes the group out of the locked list, so it cannot be added
                            // twice.
                            iterator.remove();
                            firstMatch = false;
                        }
                    }
                }
                searchHolder.finish();
                return;
            case 10:
                PresenterHolder presenterHolder = (PresenterHolder) target;
                // The presenter receives the holder's stored position before the holder finishes.
                presenterHolder.presenter.select(presenterHolder.position);
                presenterHolder.finish();
                return;
            case 11:
                HomeActivity homeActivity = (HomeActivity) target;
                homeActivity.getClass();
                // The task with mode 5 runs only while the emoji metadata is not ready. Otherwise
                // the click does nothing.
                if (!EmojiMetadataReader.isReady()) {
                    new TaskAction(homeActivity, 5).execute();
                    return;
                }
                return;
            case 12:
                TextHolder textHolder = (TextHolder) target;
                EditText editText = textHolder.editText;
                // A missing EditText returns without calling afterUpdate.
                if (editText == null) {
                    return;
                }
                // The text is cleared in place when present. afterUpdate runs even if getText
                // returned null.
                Editable text = editText.getText();
                if (text != null) {
                    text.clear();
                }
                textHolder.afterUpdate();
                return;
            case 13:
                ((ClearHolder) target).clear();
                return;
            default:
                PasswordHolder passwordHolder = (PasswordHolder) target;
                TextView textView = passwordHolder.textView;
                if (textView == null) {
                    return;
                }
                // The selection end is saved before the transformation is swapped and is reapplied
                // afterwards when non-negative, so the cursor stays where it was.
                int selectionEnd = textView.getSelectionEnd();
                TextView current = passwordHolder.textView;
                // With no password transformation applied, the text is masked. Otherwise the
                // transformation is removed to reveal it.
                if (current == null || !(current.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                    passwordHolder.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordHolder.textView.setTransformationMethod(null);
                }
                if (selectionEnd >= 0) {
                    passwordHolder.textView.setSelection(selectionEnd);
                }
                passwordHolder.afterUpdate();
                return;
        }
    }
}

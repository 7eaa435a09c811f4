/*
 * One object plays many unrelated roles, chosen by the int kind and the untyped target it is built
 * with. The roles include grid item callbacks over a GridLayoutManager, DOM-to-text appending into
 * a StringBuilder, metadata puts into a Bundle, permission-request building, cascading-menu hover
 * scheduling, audio sink error routing, JSON parsing against an expected Class, and ViewModel and
 * SQLite factories. Each method casts target to the type it needs, so only the methods matching
 * the constructor that was used work; any other call throws ClassCastException. The audio methods
 * also branch on kind, where 27 selects the decoder-renderer path.
 */
package app.menu;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.ActionMenuView;
import androidx.leanback.widget.GridLayoutManager;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Request;

/**
 * Implements many listener, factory and driver interfaces at once, but an instance answers
 * correctly only for the interfaces whose methods cast target to the object it actually holds.
 */
public class MultiTypeHolder implements
        menu.MenuHoverListener,
        RootViewProvider,
        androidx.lifecycle.ViewModelProviderFactory,
        MenuCallback,
        audiosink.SinkListener,
        traversal.NodeWalker,
        decoding.FormatSupport,
        sqlite.DbDriver,
        androidx.lifecycle.Observer,
        playback.PlaybackListener,
        androidx.leanback.widget.IndexChangeListener,
        androidx.leanback.widget.OnKeyboardDismissListener {

    // Selects which of the roles below this instance plays.
    public final int kind;
    /**
     * Shared by every role and cast without any check in each method; it is public and reassigned
     * by openDanmakuStream, so its type can change after construction.
     */
    public Object target;

    /**
     * Ignores flag and leaves target null, so target must be assigned before any method that reads
     * it is called.
     */
    public MultiTypeHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Only kind 13 gets an empty Bundle, which is what putString writes into; every other kind
     * gets a FallbackTarget built with 13.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                target = new Bundle();
                break;
            default:
                target = new fallback.FallbackTarget(13);
                break;
        }
    }

    /**
     * Fixes kind at 11 and keeps the helper that open() later asks for its writable database.
     */
    public MultiTypeHolder(dbhelper.DbOpenHelper openHelper) {
        kind = 11;
        checks.NullChecks.requireParam(openHelper, "openHelper");
        target = openHelper;
    }

    public MultiTypeHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Item positions arrive shifted by positionDeltaInPreLayout, so position 10 with a delta of 2
     * removes the view at layout position 8. When the low two bits of flag equal 1, the view is
     * scrapped or recycled by its child index; otherwise it is removed and recycled.
     */
    public void removeItem(int position) {
        GridLayoutManager manager = (GridLayoutManager) target;
        View view = manager.findViewByPosition(position - manager.positionDeltaInPreLayout);
        if ((manager.flag & 3) == 1) {
            manager.scrapOrRecycleView(manager.recycler,
                    manager.childHelper.indexOfChild(view),
                    view);
        } else {
            manager.removeAndRecycleView(view, manager.recycler);
        }
    }

    /**
     * Returns the decorated end of the item's view when bit 0x40000 of flag is set, and its
     * decorated start otherwise.
     */
    public int getEdge(int position) {
        GridLayoutManager manager = (GridLayoutManager) target;
        View view = manager.findViewByPosition(position - manager.positionDeltaInPreLayout);
        int flags = manager.flag;
        if ((262144 & flags) != 0) {
            return manager.orientationHelper.getDecoratedEnd(view);
        } else {
            return manager.orientationHelper.getDecoratedStart(view);
        }
    }

    /**
     * Measures through the shared static tempRect, so the value is read before any other caller
     * refills it. Orientation 0 yields the width including decorations and margins, and any other
     * orientation yields the height.
     */
    public int getSize(int position) {
        GridLayoutManager manager = (GridLayoutManager) target;
        View view = manager.findViewByPosition(position - manager.positionDeltaInPreLayout);
        Rect tempRect = GridLayoutManager.tempRect;
        manager.getDecoratedBoundsWithMargins(tempRect, view);
        if (manager.orientation == 0) {
            return tempRect.width();
        } else {
            return tempRect.height();
        }
    }

    @Override
    public View getRoot() {
        // The cast means the result is the held ProgressBar itself, seen as a View.
        return (ProgressBar) target;
    }

    /**
     * Text nodes have their whitespace collapsed unless the parent preserves whitespace or the
     * node is CDATA. Passing whether the builder already ends in a space keeps runs of spaces from
     * doubling across adjacent nodes. An element that is a block or a br adds one separating
     * space, but only when the builder is non-empty and does not already end in a space.
     */
    @Override
    public void appendText(dom.DomNode node, int depth) {
        if (node instanceof dom.DomText) {
            dom.DomText textNode = (dom.DomText) node;
            String text = textNode.wholeText();
            if (!dom.DomElement.preservesWhitespace(textNode.parent)) {
                if (!(textNode instanceof dom.DomCData)) {
                    textutil.Whitespace.appendNormalized(
                            (StringBuilder) target,
                            text,
                            dom.DomText.endsWithSpace((StringBuilder) target)
                    );
                    return;
                }
            }
            ((StringBuilder) target).append(text);
        } else if (node instanceof dom.DomElement) {
            dom.DomElement element = (dom.DomElement) node;
            if ((((StringBuilder) target).length() > 0) &&
                (element.tag.isBlock ||
                 element.hasTagName("br")) &&
                (!dom.DomText.endsWithSpace((StringBuilder) target))) {
                    ((StringBuilder) target).append(' ');
            }
        }
    }

    /**
     * Runs when leaving an element. After a block element, a space is added only when the next
     * sibling is text, or an element not formatted as a block. A null sibling or any other node
     * type adds nothing, and no space is added if the builder already ends in one.
     */
    @Override
    public void appendSpaceIfNeeded(dom.DomNode node, int depth) {
        if (node instanceof dom.DomElement) {
            dom.DomElement element = (dom.DomElement) node;
            dom.DomNode next = node.nextSibling();
            if (element.tag.isBlock) {
                if (!(next instanceof dom.DomText)) {
                    if ((next instanceof dom.DomElement)) {
                        dom.DomElement nextNode = (dom.DomElement) next;
                        if (nextNode.tag.formatAsBlock) {
                            return;
                        }
                    } else {
                        return;
                    }
                }
                if (!(dom.DomText.endsWithSpace((StringBuilder) target))) {
                    ((StringBuilder) target).append(' ');
                }
            }
        }
    }

    /**
     * Keys absent from the metadata type table are accepted freely. A known key whose registered
     * type is not 1 is rejected before anything is stored, and the value is stored as a
     * CharSequence.
     */
    public void putString(String key, String value) {
        arraymap.KeyTypeMap keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE;
        if (keyTypes.containsKey(key)) {
            Integer type = (Integer) keyTypes.get(key);
            if (type != 1) {
                throw new IllegalArgumentException(
                        util.Strings.join("The ", key, " key cannot be used to put a String"));
            }
        }
        ((Bundle) target).putCharSequence(key, value);
    }

    /**
     * Deliberately a no-op; index changes need no handling in this role.
     */
    @Override
    public void onIndexChanged(int index) {
    }

    /**
     * Splits the requested permissions into special and normal sets. The sets are LinkedHashSets,
     * so duplicates collapse and request order is kept. Target must be a BaseActivity; a null
     * target fails through NullChecks and then throws.
     */
    public request.PermissionRequest buildPermissionRequest(String... permissions) {
        List list = listutil.ArrayLists.asList(Arrays.copyOf(permissions, permissions.length));
        AbstractCollection normalPermissions = new LinkedHashSet<>();
        AbstractCollection specialPermissions = new LinkedHashSet<>();
        int sdkInt = Build.VERSION.SDK_INT;
        Context context = (activity.BaseActivity) target;
        if (context == null) {
            checks.NullChecks.fail(null);
            throw null;
        }
        // The app's target SDK is read here because both promotions below depend on it as well as
        // on the device SDK.
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        for (String permission : (List<String>) list) {
            if (permissionlist.SpecialPermissions.all.contains(permission)) {
                specialPermissions.add(permission);
                continue;
            }
            normalPermissions.add(permission);
        }
        // Background location, if classed as special, moves to the normal set on API 29, or on API
        // 30 when the app targets below 30. For example, an API 30 device with a target SDK of 29
        // moves it, while a target SDK of 30 keeps it special.
        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")
                && (sdkInt == Build.VERSION_CODES.Q || sdkInt == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R)) {
            specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
            normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        }
        // Notification permission, if special, is treated as normal only when both the device and
        // the app's target SDK are 33 or higher.
        if (specialPermissions.contains("android.permission.POST_NOTIFICATIONS") && sdkInt >= Build.VERSION_CODES.TIRAMISU
                && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            specialPermissions.remove("android.permission.POST_NOTIFICATIONS");
            normalPermissions.add("android.permission.POST_NOTIFICATIONS");
        }
        // The result sets start empty and are filled later by whoever runs the request;
        // requestOrientation starts at -1.
        request.PermissionRequest permissionRequest = new request.PermissionRequest();
        permissionRequest.requestOrientation = -1;
        permissionRequest.grantedPermissions = new LinkedHashSet<>();
        permissionRequest.deniedPermissions = new LinkedHashSet<>();
        permissionRequest.permanentlyDeniedPermissions = new LinkedHashSet<>();
        permissionRequest.tempDeniedPermissions = new LinkedHashSet<>();
        new LinkedHashSet<>();
        permissionRequest.tempPermanentlyDeniedPermissions = new LinkedHashSet<>();
        permissionRequest.forwardPermissions = new LinkedHashSet<>();
        permissionRequest.activity = context;
        permissionRequest.normalPermissions = normalPermissions;
        permissionRequest.specialPermissions = specialPermissions;
        return permissionRequest;
    }

    /**
     * Fetches or creates the view for the shifted position and stores it in result[0]. It returns
     * the view's decorated size with margins along the main axis, width for orientation 0 and
     * height otherwise. A view whose holder is marked removed is neither added nor measured here,
     * yet its size is still returned.
     */
    public int createItem(int position, boolean append, Object[] result, boolean disappearing) {
        GridLayoutManager manager = (GridLayoutManager) target;
        View view = manager.getViewForPosition(position - manager.positionDeltaInPreLayout);
        androidx.leanback.widget.GridLayoutParams layoutParams = (androidx.leanback.widget.GridLayoutParams) view.getLayoutParams();
        // An append adds at index -1, the end, and a prepend adds at index 0. The disappearing
        // flag is passed through so the view is added in its disappearing state.
        if ((!layoutParams.viewHolder.isRemoved())) {
            if (disappearing) {
                if (append) {
                    manager.addViewInt(view, -1, true);
                } else {
                    manager.addViewInt(view, 0, true);
                }
            } else if (append) {
                manager.addViewInt(view, -1, false);
            } else {
                manager.addViewInt(view, 0, false);
            }
            int visibility = manager.childVisibility;
            // A childVisibility of -1 means no override, so the view keeps its own visibility.
            if (visibility != -1) {
                view.setVisibility(visibility);
            }
            androidx.leanback.widget.PendingMoveSmoothScroller scroller = manager.pendingMoveSmoothScroller;
            // For a non-staggered grid, queued focus moves are consumed as views appear. Each step
            // jumps numRows positions in the move's direction. For example, with focusPosition 5,
            // numRows 3 and pendingMoves 2, positions 8 and then 11 are tried. Each visible view
            // that is focusable, when the layout has focus, takes one move and becomes the focus.
            // The walk stops at the first position with no view.
            if (scroller != null && !scroller.staggeredGrid) {
                if (scroller.pendingMoves != 0) {
                    GridLayoutManager gm = scroller.layoutManager;
                    int index = gm.focusPosition;
                    if (scroller.pendingMoves > 0) {
                        index += gm.numRows;
                    } else {
                        index -= gm.numRows;
                    }
                    View selectedView = null;
                    while (scroller.pendingMoves != 0) {
                        View v = scroller.self.layoutManager.findViewByPosition(index);
                        if (v == null) {
                            break;
                        }
                        GridLayoutManager layoutManager = scroller.layoutManager;
                        if (v.getVisibility() == View.VISIBLE &&
                            (!layoutManager.hasFocus() || v.hasFocusable())) {
                            layoutManager.focusPosition = index;
                            if (scroller.pendingMoves > 0) {
                                scroller.pendingMoves--;
                            } else {
                                scroller.pendingMoves++;
                            }
                            selectedView = v;
                        }
                        if (scroller.pendingMoves > 0) {
                            index += scroller.layoutManager.numRows;
                        } else {
                            index -= scroller.layoutManager.numRows;
                        }
                    }
                    // Bit 32 is set only around requestFocus and cleared right after, so the
                    // layout can tell that this focus change came from its own pending moves.
                    if (selectedView != null && scroller.layoutManager.hasFocus()) {
                        scroller.layoutManager.flag |= 32;
                        selectedView.requestFocus();
                        scroller.layoutManager.flag &= -33;
                    }
                }
            }
            if (view.findFocus() != null) {
                ((androidx.leanback.widget.GridLayoutParams) view.getLayoutParams()).getClass();
            }
            int flags = manager.flag;
            // When the low two bits of flag equal 1 and bit 4 is clear, the child is selected at
            // the focus position. With bit 16 set, it is instead selected at the first focusable
            // view at or after it, which becomes the new focus and clears bit 16. Otherwise
            // selection fires only at the focus position when no smooth scroll is pending.
            if ((flags & 3) == 1) {
                if ((flags & 4) == 0) {
                    int focusPending = flags & 16;
                    if (focusPending == 0 && position == manager.focusPosition) {
                        manager.dispatchChildSelected();
                    } else if (focusPending != 0 && position >= manager.focusPosition && view.hasFocusable()) {
                        manager.focusPosition = position;
                        manager.flag &= -17;
                        manager.dispatchChildSelected();
                    }
                }
            } else if (position == manager.focusPosition && manager.pendingMoveSmoothScroller == null) {
                manager.dispatchChildSelected();
            }
            manager.measureChild(view);
        }
        result[0] = view;
        if (manager.orientation == 0) {
            return GridLayoutManager.getDecoratedMeasuredWidthWithMargin(view);
        } else {
            return GridLayoutManager.getDecoratedMeasuredHeightWithMargin(view);
        }
    }

    /**
     * Lays out a created view along its row. A start of Integer.MIN_VALUE or MAX_VALUE means no
     * anchor yet, so the padded window edge is used: paddingMin in normal flow, and size minus
     * paddingMax when reversed. For example, a size of 1000 with paddingMax 40 gives 960.
     */
    public void addItem(Object viewObj, int position, int length, int rowIndex, int start) {
        View view = (View) viewObj;
        GridLayoutManager manager = (GridLayoutManager) target;
        if (start == Integer.MIN_VALUE || start == Integer.MAX_VALUE) {
            boolean reversed = manager.grid.reversedFlow;
            alignment.AxisPair axes = manager.windowAlignment;
            if (!reversed) {
                start = axes.mainAxis.paddingMin;
            } else {
                androidx.leanback.widget.WindowAlignmentAxis mainAxis = axes.mainAxis;
                start = mainAxis.size - mainAxis.paddingMax;
            }
        }
        int end;
        int low;
        // Reversed flow grows backward from start, so with start 960 and length 200 the view spans
        // 760 to 960. Normal flow spans from start to start+length.
        if (!manager.grid.reversedFlow) {
            end = length + start;
            low = start;
        } else {
            low = start - length;
            end = start;
        }
        // The cross-axis offset is the row's start plus the secondary padding, minus the current
        // secondary scroll, so scrolled rows stay aligned.
        int startSecondary = manager.getRowStartSecondary(rowIndex) +
            manager.windowAlignment.secondAxis.paddingMin - manager.scrollOffsetSecondary;

        viewstate.ChildStates childStates = manager.childrenStates;
        // Saved view state is looked up under the position as a string key, so a recycled item can
        // get its earlier hierarchy state back before layout.
        if ((util.StateCache) childStates.cache != null) {
            String key = Integer.toString(position);
            SparseArray saved = (SparseArray)
                    ((util.StateCache) childStates.cache).lookup(key);
            if (saved != null) {
                view.restoreHierarchyState(saved);
            }
        }
        ((GridLayoutManager) target).layoutChild(rowIndex, low, end, startSecondary, view);

        // Scroll limits are updated only in real layout, because pre-layout positions are
        // provisional.
        if (!manager.state.inPreLayout) {
            manager.updateScrollLimits();
        }
        // In a staggered grid, pending moves are consumed through processSelectionMoves. The
        // scroller stops and targets the current focus once no moves remain, or once the first or
        // last item in the move's direction has been created, since nothing further can satisfy
        // the move.
        if ((manager.flag & 3) != 1) {
            androidx.leanback.widget.PendingMoveSmoothScroller scroller = manager.pendingMoveSmoothScroller;
            if (scroller != null) {
                GridLayoutManager gm = scroller.layoutManager;
                if (scroller.staggeredGrid) {
                    if (scroller.pendingMoves != 0) {
                        scroller.pendingMoves =
                                gm.processSelectionMoves(scroller.pendingMoves, true);
                    }
                }
                int remaining = scroller.pendingMoves;
                if (remaining == 0 || (remaining > 0 && gm.hasCreatedLastItem()) ||
                    (scroller.pendingMoves < 0 && gm.hasCreatedFirstItem())) {
                    scroller.targetPosition = gm.focusPosition;
                    scroller.stop();
                }
            }
        }
    }

    /**
     * Cancels any earlier request tagged danmaku first, so only the latest load stays in flight,
     * then runs the new call synchronously on the calling thread. An absolute path gets "file:/"
     * prepended before resolution. On IOException the stack trace is printed and target keeps its
     * previous value.
     */
    public void openDanmakuStream(String url) {
        try {
            net.HttpClients.cancelTag("danmaku");
            InputStream inputStream = net.HttpClients.client(config.NetConfig.DEFAULT).newCall(
                    new Request.Builder()
                        .url(com.bumptech.glide.BaseDao.resolveAssetUrl(
                            url.startsWith("/") ? "file:/".concat(url) : url
                        ))
                        .tag("danmaku")
                        .build()
                ).execute().body().byteStream();
            // The open response body stream is handed to the DanmakuSource, which replaces target;
            // it is not closed here.
            danmaku.DanmakuSource danmakuStream = new danmaku.DanmakuSource();
            danmakuStream.stream = inputStream;
            target = danmakuStream;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFragmentStart() {
        ((androidx.fragment.app.Operation) target).onStart();
    }

    /**
     * Clears every pending callback on the popup handler, since a null token matches all of them,
     * and then looks for the shown menu that owns menuModel. The entry after it, or null if it is
     * last, goes to the hover task. The task is posted 200 ms ahead with menuModel as its token,
     * so cancelScheduled can remove just that task. If the menu is not shown, nothing is posted,
     * but the earlier callbacks are already gone.
     */
    @Override
    public void scheduleUpdate(menu.MenuModel menuModel, menu.MenuItemModel menuItem) {
        menu.CascadingPopup popup = (menu.CascadingPopup) target;
        popup.handler.removeCallbacksAndMessages(null);
        ArrayList<menu.ShownMenu> entries = popup.shownMenus;
        int position = -1;
        int i = 0;
        while (true) {
            if (i >= entries.size()) {
                break;
            }
            if (menuModel == entries.get(i).menu) {
                position = i;
                break;
            }
            i++;
        }
        if (position != -1) {
            menu.ShownMenu entry = (position + 1 < entries.size()) ? entries.get(position + 1) : null;
            menu.HoverRunnable task = new menu.HoverRunnable(
                    this, entry, menuItem, menuModel
            );
            popup.handler.postAtTime(
                    task,
                    menuModel,
                    SystemClock.uptimeMillis() + 200
            );
        }
    }

    /**
     * Kind 27 does nothing. Every other kind treats target as a CodecAudioRenderer and signals
     * sleep to its wakeup listener, if one is set.
     */
    public void cancelAction() {
        switch (kind) {
            case 27:
                break;
            default:
                renderer.WakeupListener listener =
                        ((audio.CodecAudioRenderer) target).wakeupListener;
                if (listener != null) {
                    listener.onSleep();
                }
                break;
        }
    }

    /**
     * Removes only the callbacks posted with this menu as the token, leaving those for other menus
     * queued.
     */
    @Override
    public void cancelScheduled(menu.MenuModel menuModel, menu.MenuItemModel menuItem) {
        ((menu.CascadingPopup) target).handler.removeCallbacksAndMessages(menuModel);
    }

    /**
     * Offers the selection to each registered menu provider in list order, and the first that
     * reports it handled stops the loop. Iterating a CopyOnWriteArrayList works over a snapshot,
     * so providers added or removed during dispatch do not disturb it.
     */
    @Override
    public boolean onMenuItemSelected(menu.MenuModel menuModel, MenuItem item) {
        MenuItemClickListener listener = ((ActionMenuView) target).onMenuItemClickListener;
        if (listener != null) {
            Iterator<androidx.fragment.app.MenuProviderEntry> iter =
                ((CopyOnWriteArrayList)
                    ((ToolbarMenuCallbacks) listener)
                        .owner
                        .menuHost
                        .providers
                ).iterator();
            while (iter.hasNext()) {
                if (iter.next().menuProvider.onMenuItemSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onScrollStateChanged(int state) {
    }

    /**
     * Forwards the close only when a callback is installed; otherwise it is dropped.
     */
    @Override
    public void onMenuClosed(menu.MenuModel menuModel) {
        ToolbarMenuCallbacks callbacks = ((ActionMenuView) target).menuBuilderCallback;
        if (callbacks != null) {
            callbacks.onMenuClosed(menuModel);
        }
    }

    @Override
    public void onVolumeChanged(int volume, float targetVolume) {
    }

    /**
     * Adds the pre-layout delta back to the state's item count, so 20 items with a delta of 2
     * report 22, matching the shifted positions used by the other grid callbacks.
     */
    public int getCount() {
        GridLayoutManager manager = (GridLayoutManager) target;
        int size = manager.state.getItemCount();
        return manager.positionDeltaInPreLayout + size;
    }

    /**
     * A null or non-image MIME type yields a capability created with 0. JPEG, PNG, WebP and BMP
     * always yield 4. HEIC and HEIF yield 4 only from API 26, and AVIF only from API 34. Every
     * other image type, including those cases on older devices, falls through to 1.
     */
    public int getImageFormatSupport(mediaformat.TrackFormat format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null) {
            if (mediaformat.MimeKinds.isImage(mimeType)) {
                int sdkInt = mediautil.DeviceInfo.sdkInt;
                switch (mimeType) {
                    case "image/jpeg":
                    case "image/png":
                    case "image/webp":
                    case "image/bmp":
                        return capabilities.Capabilities.create(4, 0, 0, 0);
                    case "image/heic":
                    case "image/heif":
                        if (sdkInt >= Build.VERSION_CODES.O) {
                            return capabilities.Capabilities.create(4, 0, 0, 0);
                        }
                        break;
                    case "image/avif":
                        if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            return capabilities.Capabilities.create(4, 0, 0, 0);
                        }
                        break;
                }
                return capabilities.Capabilities.create(1, 0, 0, 0);
            }
        }
        return capabilities.Capabilities.create(0, 0, 0, 0);
    }

    /**
     * Reads exactly one JSON value. A second call to nextToken must return 0, so input such as "1
     * 2" fails with "Expected end of input". Target holds the expected Class. Object.class accepts
     * any value, including null, while any other class rejects null and values of types not
     * assignable to it.
     */
    public Object parseJson(String text) throws json.JsonReadException {
        StringReader reader = new StringReader(text);
        json.JsonLexer lexer = new json.JsonLexer(reader);
        jsonparser.JsonParser parser = new jsonparser.JsonParser();
        parser.lexer = lexer;
        parser.nextToken(false, false);
        Object value = parser.readValue();
        if (parser.nextToken(false, false) != 0) {
            throw lexer.error("Expected end of input, got " + parser.token, true, null);
        }
        Class type = (Class) target;
        if (type != Object.class && (value == null || !type.isAssignableFrom(value.getClass()))) {
            throw lexer.error("JSON did not contain the correct type, expected " + type.getSimpleName() + ".",
                    true, null);
        }
        return type.cast(value);
    }

    /**
     * Kind 27 logs under the decoder renderer tag and uses that renderer's dispatcher; all other
     * kinds use the codec renderer. The error is posted with code 1 only when the dispatcher has a
     * handler, so with no handler it is just logged.
     */
    public void onAudioSinkError(Exception exception) {
        switch (kind) {
            case 27:
                {
                    mediautil.MediaLog.error(
                            "DecoderAudioRenderer", "Audio sink error", exception
                    );
                    audio.AudioEventDispatcher audioEventDispatcher =
                            ((audio.DecoderRenderer) target).eventDispatcher;
                    Handler handler = audioEventDispatcher.handler;
                    if (handler != null) {
                        handler.post(
                                new audio.DispatchTask(
                                        audioEventDispatcher,
                                        exception,
                                        1
                                )
                        );
                    }
                }
                break;
            default:
                {
                    mediautil.MediaLog.error(
                            "MediaCodecAudioRenderer", "Audio sink error", exception
                    );
                    audio.AudioEventDispatcher audioEventDispatcher =
                            ((audio.CodecAudioRenderer) target).eventDispatcher;
                    Handler handler = audioEventDispatcher.handler;
                    if (handler != null) {
                        handler.post(
                                new audio.DispatchTask(
                                        audioEventDispatcher,
                                        exception,
                                        1
                                )
                        );
                    }
                }
                break;
        }
    }

    /**
     * Copies the values into a new HashMap before wrapping it read-only, so later changes to the
     * snapshot's map are not seen through target.
     */
    public MultiTypeHolder(prefs.PreferenceSnapshot preferences) {
        kind = 23;
        target = DesugarCollections.unmodifiableMap(
                new HashMap<>(preferences.values)
        );
    }

    /**
     * Runs the host fragment manager's queued transactions at once rather than waiting for them to
     * be scheduled.
     */
    public void executePendingTransactions() {
        androidx.fragment.app.FragmentHostCallback host =
                (androidx.fragment.app.FragmentHostCallback) target;
        host.fragmentManager.executePendingTransactions();
    }

    /**
     * A null owner means there is no view lifecycle yet, so nothing is attached. The fragment's
     * view must have no parent, because a view can have only one parent and it becomes the
     * dialog's content. Without a dialog the view is left as is.
     */
    @Override
    public void onChanged(Object owner) {
        if ((androidx.lifecycle.LifecycleOwner) owner == null) {
            return;
        }
        androidx.fragment.app.DialogFragment df =
                (androidx.fragment.app.DialogFragment) target;
        if (df.showsDialog) {
            View v = df.requireView();
            if (v.getParent() != null) {
                throw new IllegalStateException(
                        "DialogFragment can not be attached to a container view"
                );
            }
            if (df.dialog != null) {
                if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                    Log.d("FragmentManager", "DialogFragment " + df + " setting the content view on " + df.dialog);
                }
                df.dialog.setContentView(v);
            }
        }
    }

    @Override
    public androidx.lifecycle.ViewModel create(Class modelClass) {
        // Always throws; only the two-argument create, which receives creation extras, can build
        // models.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    /**
     * fileName is required to be non-null but otherwise unused; every call wraps the helper's
     * writable database in a new connection.
     */
    @Override
    public sqlite.DbConnection open(String fileName) {
        checks.NullChecks.requireParam(
                fileName, "fileName"
        );
        return new sqlitesupport.SupportDbConnection(((dbhelper.DbOpenHelper) target)
                .getWritableDatabase());
    }

    @Override
    public androidx.lifecycle.ViewModel create(
            Class modelClass,
            viewmodel.ModelExtras creationExtras
    ) {
        viewmodel.ModelInitializer[] initializers =
                (viewmodel.ModelInitializer[]) target;
        androidx.lifecycle.ViewModel viewModel = null;
        // The loop does not stop at the first match. Every initializer registered for the class
        // runs, and the last one's result is kept.
        for (viewmodel.ModelInitializer initializer : initializers) {
            if (initializer.modelClass.equals(modelClass)) {
                viewModel = (androidx.lifecycle.ViewModel)
                        initializer.initializer.invoke(creationExtras);
            }
        }
        // A null result throws, whether no initializer matched or a matching one returned null.
        if (viewModel != null) {
            return viewModel;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("No initializer set for given class ");
        sb.append(modelClass.getName());
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Fixes kind at 3 and keeps the initializer array that create scans for each request.
     */
    public MultiTypeHolder(viewmodel.ModelInitializer[] initializers) {
        kind = 3;
        checks.NullChecks.requireParam(
                initializers, "initializers"
        );
        target = initializers;
    }

    /**
     * Has an empty body, so calling it changes nothing.
     */
    private final void resetState() {
    }

    private final void cleanup() {
    }

    private final void releaseResources() {
    }
}

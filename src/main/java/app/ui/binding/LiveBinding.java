/*
 * Holds direct references to the views of one screen layout in final fields and hands out its root
 * through getRoot from LayoutBinding. Each constructor fixes layoutVariant and fills every field,
 * and the variant never changes afterwards. In variant 0 the fields carry player views, list views
 * and nested bindings; in variant 1 they carry plain TextViews and LinearLayouts. Callers must
 * read layoutVariant before casting any loosely typed field to its concrete type.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;

import binding.LayoutBinding;

import com.fongmi.android.tv.ui.custom.CustomLiveListView;

import common.CommonBinding;

import tv.danmaku.ijk.media.player.ui.IjkVideoView;

/**
 * 两种布局共用此类：layoutVariant 为 0 或 1，分别对应两个构造方法。
 */
public final class LiveBinding implements LayoutBinding {
    /**
     * Set once per constructor and never reassigned, so getRoot and any caller casting the fields
     * below can branch on it.
     */
    public final int layoutVariant;
    @NonNull public final FrameLayout frameView;
    @NonNull public final ViewGroup containerView;
    /**
     * Typed Object because variant 0 stores a PlaybackControlBinding here and variant 1 a
     * TextView; leftPanel and footerView follow the same pattern, so callers must cast according
     * to layoutVariant.
     */
    @NonNull public final Object rightPanel;
    @NonNull public final Object leftPanel;
    @NonNull public final View playbackControl;
    @NonNull public final View bottomView;
    @NonNull public final ViewGroup listContainer;
    @NonNull public final ViewGroup extraView;
    @NonNull public final LinearLayout headerLayout;
    @NonNull public final View playerContainer;
    @NonNull public final Object footerView;

    /**
     * Variant 1: leaf views are plain TextViews, and the NestedScrollView root fits in frameView
     * because NestedScrollView extends FrameLayout.
     */
    public LiveBinding(@NonNull NestedScrollView frameView, @NonNull LinearLayout headerLayout, @NonNull TextView playerContainer, @NonNull LinearLayout containerView, @NonNull TextView playbackControl, @NonNull LinearLayout listContainer, @NonNull TextView rightPanel, @NonNull LinearLayout leftPanel, @NonNull TextView bottomView, @NonNull LinearLayout extraView, @NonNull TextView footerView) {
        this.layoutVariant = 1;
        this.frameView = frameView;
        this.headerLayout = headerLayout;
        this.playerContainer = playerContainer;
        this.containerView = containerView;
        this.playbackControl = playbackControl;
        this.listContainer = listContainer;
        this.rightPanel = rightPanel;
        this.leftPanel = leftPanel;
        this.bottomView = bottomView;
        this.extraView = extraView;
        this.footerView = footerView;
    }

    @NonNull
    @Override
    public android.view.View getRoot() {
        // Both branches return frameView; the cast in the default branch cannot fail because only
        // the variant-1 constructor sets a non-zero layoutVariant, and it accepts only a
        // NestedScrollView.
        switch (layoutVariant) {
            case 0:
                return frameView;
            default:
                return (NestedScrollView) frameView;
        }
    }

    /**
     * Variant 0: nested bindings go into rightPanel, leftPanel and footerView, and the player and
     * list views go into the View and ViewGroup fields.
     */
    public LiveBinding(@NonNull FrameLayout frameView, @NonNull CustomLiveListView containerView, @NonNull PlaybackControlBinding rightPanel, @NonNull CommonBinding leftPanel, @NonNull CustomLiveListView playbackControl, @NonNull PlayerView bottomView, @NonNull CustomLiveListView listContainer, @NonNull IjkVideoView extraView, @NonNull LinearLayout headerLayout, @NonNull FrameLayout playerContainer, @NonNull FooterBinding footerView) {
        this.layoutVariant = 0;
        this.frameView = frameView;
        this.containerView = containerView;
        this.rightPanel = rightPanel;
        this.leftPanel = leftPanel;
        this.playbackControl = playbackControl;
        this.bottomView = bottomView;
        this.listContainer = listContainer;
        this.extraView = extraView;
        this.headerLayout = headerLayout;
        this.playerContainer = playerContainer;
        this.footerView = footerView;
    }
}

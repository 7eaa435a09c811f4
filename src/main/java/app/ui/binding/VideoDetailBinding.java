/*
 * Collects the views of a detail screen that also carries playback in final fields, and hands out
 * progressLayout as the root through getRoot. Besides plain views it holds whole binding objects,
 * commonBinding and footerBinding, plus an AnimatorHolder, and their views are reached through
 * those objects. The constructor assigns all 29 fields in one call, and the object never changes
 * after that.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.ui.PlayerView;

import binding.LayoutBinding;

import com.fongmi.android.tv.ui.custom.CustomHorizontalGridView;
import com.fongmi.android.tv.ui.custom.ProgressLayout;

import common.CommonBinding;

import master.flame.danmaku.ui.widget.DanmakuView;

import tv.danmaku.ijk.media.player.ui.IjkVideoView;

/**
 * 视频详情页面的视图绑定
 */
public final class VideoDetailBinding implements LayoutBinding {
    /**
     * The root returned by getRoot. It is distinct from loadingLayout, which is also a
     * ProgressLayout, so the two must not be swapped when constructing.
     */
    @NonNull public final ProgressLayout progressLayout;
    /**
     * Held as a whole binding object rather than a view, so code reaches the views inside it
     * through that object's own fields.
     */
    @NonNull public final CommonBinding commonBinding;
    @NonNull public final AnimatorHolder animatorHolder;
    @NonNull public final ProgressLayout loadingLayout;
    @NonNull public final TextView nameText;
    @NonNull public final TextView infoText;
    @NonNull public final TextView descText;
    @NonNull public final TextView timeText;
    @NonNull public final TextView speedText;
    @NonNull public final TextView hintText;
    @NonNull public final TextView tipText;
    @NonNull public final TextView durationText;
    @NonNull public final TextView titleView;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView menuText;
    @NonNull public final TextView errorText;
    /**
     * Three playback-related views are held side by side: a DanmakuView, a media3 PlayerView and
     * an IjkVideoView. This class only stores them and does not choose between them.
     */
    @NonNull public final DanmakuView danmakuView;
    @NonNull public final PlayerView playerView;
    @NonNull public final FrameLayout containerLayout;
    @NonNull public final IjkVideoView ijkVideoView;
    /**
     * Seven grids are bound: overlayLayout is a plain HorizontalGridView, listGrid a
     * VerticalGridView, and the remaining five are CustomHorizontalGridViews.
     */
    @NonNull public final HorizontalGridView overlayLayout;
    @NonNull public final VerticalGridView listGrid;
    @NonNull public final CustomHorizontalGridView episodeGrid;
    @NonNull public final CustomHorizontalGridView sourceGrid;
    @NonNull public final CustomHorizontalGridView qualityGrid;
    @NonNull public final CustomHorizontalGridView typeGrid;
    @NonNull public final CustomHorizontalGridView castGrid;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final FooterBinding footerBinding;

    /**
     * Parameter order differs from the field declarations, and twelve TextView parameters are
     * scattered through the list. A misplaced argument still compiles, so callers must follow this
     * exact order.
     */
    public VideoDetailBinding(
            @NonNull ProgressLayout progressLayout,
            @NonNull TextView nameText,
            @NonNull TextView infoText,
            @NonNull CustomHorizontalGridView episodeGrid,
            @NonNull TextView descText,
            @NonNull TextView timeText,
            @NonNull AnimatorHolder animatorHolder,
            @NonNull DanmakuView danmakuView,
            @NonNull TextView speedText,
            @NonNull TextView hintText,
            @NonNull CommonBinding commonBinding,
            @NonNull CustomHorizontalGridView sourceGrid,
            @NonNull VerticalGridView listGrid,
            @NonNull PlayerView playerView,
            @NonNull CustomHorizontalGridView qualityGrid,
            @NonNull IjkVideoView ijkVideoView,
            @NonNull TextView tipText,
            @NonNull TextView durationText,
            @NonNull CustomHorizontalGridView typeGrid,
            @NonNull ProgressLayout loadingLayout,
            @NonNull CustomHorizontalGridView castGrid,
            @NonNull HorizontalGridView overlayLayout,
            @NonNull TextView titleView,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView subtitleText,
            @NonNull TextView menuText,
            @NonNull FrameLayout containerLayout,
            @NonNull FooterBinding footerBinding,
            @NonNull TextView errorText) {
        this.progressLayout = progressLayout;
        this.nameText = nameText;
        this.infoText = infoText;
        this.episodeGrid = episodeGrid;
        this.descText = descText;
        this.timeText = timeText;
        this.animatorHolder = animatorHolder;
        this.danmakuView = danmakuView;
        this.speedText = speedText;
        this.hintText = hintText;
        this.commonBinding = commonBinding;
        this.sourceGrid = sourceGrid;
        this.listGrid = listGrid;
        this.playerView = playerView;
        this.qualityGrid = qualityGrid;
        this.ijkVideoView = ijkVideoView;
        this.tipText = tipText;
        this.durationText = durationText;
        this.typeGrid = typeGrid;
        this.loadingLayout = loadingLayout;
        this.castGrid = castGrid;
        this.overlayLayout = overlayLayout;
        this.titleView = titleView;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.menuText = menuText;
        this.containerLayout = containerLayout;
        this.footerBinding = footerBinding;
        this.errorText = errorText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns progressLayout rather than scrollView or containerLayout; this is the view
        // callers receive when they ask the binding for its root.
        return progressLayout;
    }
}

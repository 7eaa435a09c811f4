/*
 * Gathers the views of a playback control panel in final fields and returns its root through
 * getRoot. Two constructors serve two layouts; each sets layoutVariant and assigns every field,
 * and getRoot switches on that value to pick the root. Fields are declared at a type that both
 * layouts can supply. Code that needs a specific widget, such as the seek or up-down controls of
 * variant 0, must therefore check layoutVariant before casting.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.LayoutBinding;

import com.fongmi.android.tv.ui.custom.CustomSeekView;
import com.fongmi.android.tv.ui.custom.CustomUpDownView;

/**
 * 播放控制面板布局绑定类。
 * <p>
 * 两种布局共用此类：layoutVariant 为 0 时根视图是 rootLayout，
 * 为 1 时根视图是 subtitleView 所持有的 FrameLayout。
 * </p>
 */
public final class PlaybackControlBinding implements LayoutBinding {

    /**
     * The first constructor fixes this at 0 and the second at 1; no other value is ever assigned,
     * so getRoot's default branch always means variant 1.
     */
    public final int layoutVariant;

    /**
     * A TextView in variant 0 but the FrameLayout root in variant 1, which is why it is declared
     * only as a View.
     */
    @NonNull
    public final View subtitleView;

    @NonNull
    public final View iconView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View trailingView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView durationText;

    /**
     * Holds a CustomSeekView in variant 0 and a RelativeLayout in variant 1; brightnessControl and
     * seekContainer likewise hold CustomUpDownViews in variant 0 but a LinearLayout and an
     * ImageView in variant 1.
     */
    @NonNull
    public final ViewGroup seekBarLayout;

    @NonNull
    public final View brightnessControl;

    @NonNull
    public final TextView speedText;

    @NonNull
    public final View seekContainer;

    @NonNull
    public final TextView volumeLabel;

    @NonNull
    public final TextView seekText;

    @NonNull
    public final TextView seekTimeText;

    @NonNull
    public final TextView infoText;

    /**
     * Variant 0 constructor: many of the parameters are TextViews in a row, so swapping two of
     * them still compiles and binds the wrong view.
     */
    public PlaybackControlBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull TextView timeText,
            @NonNull TextView durationText,
            @NonNull TextView speedText,
            @NonNull TextView volumeLabel,
            @NonNull TextView seekText,
            @NonNull TextView seekTimeText,
            @NonNull TextView infoText,
            @NonNull TextView subtitleView,
            @NonNull TextView iconView,
            @NonNull CustomSeekView seekBarLayout,
            @NonNull CustomUpDownView brightnessControl,
            @NonNull CustomUpDownView seekContainer,
            @NonNull TextView trailingView) {
        this.layoutVariant = 0;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.speedText = speedText;
        this.volumeLabel = volumeLabel;
        this.seekText = seekText;
        this.seekTimeText = seekTimeText;
        this.infoText = infoText;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.seekBarLayout = seekBarLayout;
        this.brightnessControl = brightnessControl;
        this.seekContainer = seekContainer;
        this.trailingView = trailingView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The FrameLayout cast holds because layoutVariant is non-zero only when the second
        // constructor stored a FrameLayout in subtitleView; in variant 0 that field is a TextView
        // and is never cast.
        switch (layoutVariant) {
            case 0:
                return rootLayout;
            default:
                return (FrameLayout) subtitleView;
        }
    }

    /**
     * Variant 1 constructor: the root FrameLayout is passed first, and rootLayout is still stored,
     * but getRoot does not return it in this variant.
     */
    public PlaybackControlBinding(
            @NonNull FrameLayout subtitleView,
            @NonNull ImageView iconView,
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull LinearLayout trailingView,
            @NonNull TextView timeText,
            @NonNull TextView durationText,
            @NonNull RelativeLayout seekBarLayout,
            @NonNull LinearLayout brightnessControl,
            @NonNull TextView speedText,
            @NonNull ImageView seekContainer,
            @NonNull TextView volumeLabel,
            @NonNull TextView seekText,
            @NonNull TextView seekTimeText,
            @NonNull TextView infoText) {
        this.layoutVariant = 1;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.trailingView = trailingView;
        this.timeText = timeText;
        this.durationText = durationText;
        this.seekBarLayout = seekBarLayout;
        this.brightnessControl = brightnessControl;
        this.speedText = speedText;
        this.seekContainer = seekContainer;
        this.volumeLabel = volumeLabel;
        this.seekText = seekText;
        this.seekTimeText = seekTimeText;
        this.infoText = infoText;
    }
}

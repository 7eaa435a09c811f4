package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import base.TaskEvent;

/**
 * One binding class for two layouts. The constructor used sets type and decides which concrete
 * views sit behind the fields typed as View.
 */
public final class FooterBinding implements TaskEvent {
    // Layout variant this binding was created for; each constructor sets its own.
    public final int type;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    /**
     * status, badge, marker, extra, action and progress are typed as View because their concrete
     * class differs between the two variants. Check type before casting them.
     */
    @NonNull
    public final View status;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final View badge;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final TextView name;

    @NonNull
    public final View marker;

    @NonNull
    public final TextView info;

    @NonNull
    public final TextView detail;

    @NonNull
    public final RelativeLayout panel;

    @NonNull
    public final TextView label;

    @NonNull
    public final View extra;

    @NonNull
    public final View action;

    @NonNull
    public final View progress;

    /**
     * Variant 0. Arguments are assigned in the order below, not in field declaration order.
     * status, badge, marker, extra, action and progress all receive TextViews here.
     */
    public FooterBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout3, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull ImageView imageView2, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull LinearLayout linearLayout4, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView12) {
        this.type = 0;
        this.root = frameLayout;
        this.image = imageView;
        this.container = linearLayout;
        this.header = linearLayout2;
        this.title = textView;
        this.subtitle = textView2;
        this.content = linearLayout3;
        this.name = textView3;
        this.info = textView4;
        this.detail = textView5;
        this.icon = imageView2;
        this.label = textView6;
        this.status = textView7;
        this.badge = textView8;
        this.footer = linearLayout4;
        this.marker = textView9;
        this.extra = textView10;
        this.action = textView11;
        this.panel = relativeLayout;
        this.progress = textView12;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Both branches return root, so the variant does not affect the result.
        switch (this.type) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }

    /**
     * Variant 1. status and progress receive LinearProgressIndicators, badge, marker and action
     * receive ImageViews, and extra receives a LinearLayout. Casting them to TextView as in
     * variant 0 fails.
     */
    public FooterBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView2, @NonNull LinearProgressIndicator linearProgressIndicator, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout4, @NonNull TextView textView3, @NonNull ImageView imageView4, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView6, @NonNull LinearLayout linearLayout5, @NonNull ImageView imageView5, @NonNull LinearProgressIndicator linearProgressIndicator2) {
        this.type = 1;
        this.root = frameLayout;
        this.image = imageView;
        this.container = linearLayout;
        this.icon = imageView2;
        this.status = linearProgressIndicator;
        this.header = linearLayout2;
        this.content = linearLayout3;
        this.title = textView;
        this.subtitle = textView2;
        this.badge = imageView3;
        this.footer = linearLayout4;
        this.name = textView3;
        this.marker = imageView4;
        this.info = textView4;
        this.detail = textView5;
        this.panel = relativeLayout;
        this.label = textView6;
        this.extra = linearLayout5;
        this.action = imageView5;
        this.progress = linearProgressIndicator2;
    }
}

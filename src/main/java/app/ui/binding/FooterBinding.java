/*
 * Holds the views of a footer layout that comes in two variants, with the type field recording
 * which constructor built it. Fields are typed as the widest common class, View, LinearLayout or
 * ImageView, so that one field can hold a TextView in one variant and a progress indicator or
 * image in the other. Callers cast these fields back to the concrete widget of the variant they
 * know they have. getRoot returns the same frame root for either variant.
 */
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
     * Type 0 variant: status, badge, marker, extra, action and progress are all TextViews here.
     * The parameter order differs from the other constructor (header, title and subtitle come
     * before content), so arguments must follow this signature exactly.
     */
    public FooterBinding(@NonNull FrameLayout root, @NonNull ImageView image, @NonNull LinearLayout container, @NonNull LinearLayout header, @NonNull TextView title, @NonNull TextView subtitle, @NonNull LinearLayout content, @NonNull TextView name, @NonNull TextView info, @NonNull TextView detail, @NonNull ImageView icon, @NonNull TextView label, @NonNull TextView status, @NonNull TextView badge, @NonNull LinearLayout footer, @NonNull TextView marker, @NonNull TextView extra, @NonNull TextView action, @NonNull RelativeLayout panel, @NonNull TextView progress) {
        this.type = 0;
        this.root = root;
        this.image = image;
        this.container = container;
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.name = name;
        this.info = info;
        this.detail = detail;
        this.icon = icon;
        this.label = label;
        this.status = status;
        this.badge = badge;
        this.footer = footer;
        this.marker = marker;
        this.extra = extra;
        this.action = action;
        this.panel = panel;
        this.progress = progress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Both branches return the root, so the type never changes the result.
        switch (this.type) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }

    /**
     * Type 1 variant: status and progress are LinearProgressIndicators, badge, marker and action
     * are ImageViews, and extra is a LinearLayout. Parameter order also differs: icon and status
     * come right after container, and content precedes title.
     */
    public FooterBinding(@NonNull FrameLayout root, @NonNull ImageView image, @NonNull LinearLayout container, @NonNull ImageView icon, @NonNull LinearProgressIndicator status, @NonNull LinearLayout header, @NonNull LinearLayout content, @NonNull TextView title, @NonNull TextView subtitle, @NonNull ImageView badge, @NonNull LinearLayout footer, @NonNull TextView name, @NonNull ImageView marker, @NonNull TextView info, @NonNull TextView detail, @NonNull RelativeLayout panel, @NonNull TextView label, @NonNull LinearLayout extra, @NonNull ImageView action, @NonNull LinearProgressIndicator progress) {
        this.type = 1;
        this.root = root;
        this.image = image;
        this.container = container;
        this.icon = icon;
        this.status = status;
        this.header = header;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.badge = badge;
        this.footer = footer;
        this.name = name;
        this.marker = marker;
        this.info = info;
        this.detail = detail;
        this.panel = panel;
        this.label = label;
        this.extra = extra;
        this.action = action;
        this.progress = progress;
    }
}

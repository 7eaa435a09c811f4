/*
 * Binds a layout whose root view is itself the single TextView, so root and text refer to one
 * object. inflate builds that view and wraps it. getRoot returns that view whatever the type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fongmi.android.tv.R;

import base.TaskEvent;

public final class TextItemBinding implements TaskEvent {
    // Layout variant this binding was created for; every variant has the same root.
    public final int type;

    @NonNull
    public final TextView root;

    @NonNull
    public final TextView text;

    public TextItemBinding(@NonNull TextView root, @NonNull TextView text, int type) {
        this.type = type;
        this.root = root;
        this.text = text;
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent) {
        // Passing the parent lets it supply layout params, but false keeps the view unattached;
        // the caller adds it later.
        View view = layoutInflater.inflate(R.layout.adapter_text, parent, false);
        // Guards against a null inflation result before the cast, failing with a clear message
        // instead of later.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root must itself be a TextView, or this cast throws ClassCastException.
        TextView textView = (TextView) view;
        // The same view fills both fields, and type 4 is recorded.
        return new TextItemBinding(textView, textView, 4);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // All fourteen numbered cases and the default return the same root, so the type has no
        // effect here.
        switch (this.type) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            case 2:
                return this.root;
            case 3:
                return this.root;
            case 4:
                return this.root;
            case 5:
                return this.root;
            case 6:
                return this.root;
            case 7:
                return this.root;
            case 8:
                return this.root;
            case 9:
                return this.root;
            case 10:
                return this.root;
            case 11:
                return this.root;
            case 12:
                return this.root;
            case 13:
                return this.root;
            default:
                return this.root;
        }
    }
}

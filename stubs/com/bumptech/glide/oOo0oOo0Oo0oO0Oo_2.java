// Stand-in for the image loading library's request manager (library piece), written from its callers.
package com.bumptech.glide;

import android.content.Context;

public class oOo0oOo0Oo0oO0Oo_2 {
    public final Context context;

    public oOo0oOo0Oo0oO0Oo_2(Context context) {
        this.context = context;
    }

    public static oOo0oOo0Oo0oO0Oo_2 oOoOoOo0O0O0oO0o(Context context) {
        return new oOo0oOo0Oo0oO0Oo_2(context.getApplicationContext());
    }

    public oOoO0OoO0oOo0oOo_2 oOoO0o0oOo0oO0Oo() {
        return new oOoO0OoO0oOo0oOo_2(this);
    }
}

// Stand-in for the image loading library's entry point (library piece): with(context), then asBitmap() for a request builder; written from its callers.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public final Context context;

    public Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        // This gives a new object on each call. Glide's with gives a RequestManager bound to the
        // context's lifecycle.
        return new Glide(context.getApplicationContext());
    }

    public RequestBuilder asBitmap() {
        return new RequestBuilder(this);
    }
}

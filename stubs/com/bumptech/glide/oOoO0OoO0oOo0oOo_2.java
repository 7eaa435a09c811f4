// Stand-in for the image loading library's request builder (library piece), written from its callers.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import request.RequestFuture;

public class oOoO0OoO0oOo0oOo_2 {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    public final oOo0oOo0Oo0oO0Oo_2 manager;
    public Object model;
    public boolean skipMemoryCache;
    public boolean noTransform;

    public oOoO0OoO0oOo0oOo_2(oOo0oOo0Oo0oO0Oo_2 manager) {
        this.manager = manager;
    }

    public oOoO0OoO0oOo0oOo_2 oOoOoO0Oo0oOo0oO() {
        skipMemoryCache = true;
        return this;
    }

    public oOoO0OoO0oOo0oOo_2 oOoOoO0oOoO0OoOo() {
        noTransform = true;
        return this;
    }

    public oOoO0OoO0oOo0oOo_2 OoOoO0OoO0o0oOoO(Object model) {
        this.model = model;
        return this;
    }

    public void OoOo0Oo0OoOoO0O0(RequestFuture target, RequestFuture listener, oOoO0OoO0oOo0oOo_2 options, Executor executor) {
        executor.execute(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(String.valueOf(options.model)).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                byte[] bytes = response.body().bytes();
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) throw new IOException("Not an image: " + options.model);
                target.onResourceReady(bitmap);
            } catch (Exception e) {
                listener.onLoadFailed(e);
            }
        });
    }
}

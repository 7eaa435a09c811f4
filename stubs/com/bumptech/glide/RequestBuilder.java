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

public class RequestBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    public final Glide manager;
    public Object model;
    public boolean skipMemoryCache;
    public boolean noTransform;

    public RequestBuilder(Glide manager) {
        this.manager = manager;
    }

    public RequestBuilder skipMemoryCache() {
        skipMemoryCache = true;
        return this;
    }

    public RequestBuilder dontTransform() {
        noTransform = true;
        return this;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    /**
     * skipMemoryCache and dontTransform are only recorded: each call downloads options.model as a
     * URL with no cache, while the library honors both and can serve from its caches.
     */
    public void into(RequestFuture target, RequestFuture listener, RequestBuilder options, Executor executor) {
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

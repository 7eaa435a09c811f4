// Stand-in for the image library's request manager (library piece), written from its callers.
package com.bumptech.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import subtitle.factory.SubtitleParserFactory;

public class RequestManager implements com.bumptech.glide.manager.LifecycleListener {
    public final com.bumptech.glide.manager.Lifecycle lifecycle;
    public boolean started;

    public RequestManager(Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle,
            SubtitleParserFactory treeNode, Context context) {
        this.lifecycle = lifecycle;
        if (Looper.myLooper() == Looper.getMainLooper()) lifecycle.addListener(this);
        else new Handler(Looper.getMainLooper()).post(new app.task.DispatchRunnable(this, 18));
    }

    @Override
    public void onStart() {
        // Only sets the flag; Glide's RequestManager resumes its paused requests and starts its
        // tracked targets here.
        started = true;
    }
}

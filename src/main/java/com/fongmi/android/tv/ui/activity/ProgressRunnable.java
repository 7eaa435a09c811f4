/*
 * Reports download progress: for kind 6 it passes the percent to the DownloadCallback in the
 * holder's second field.
 */
package com.fongmi.android.tv.ui.activity;

import app.spider.SpiderHolder;
import callback.DownloadCallback;

public class ProgressRunnable implements Runnable {

    public final SpiderHolder holder;
    public final int percent;
    public final int kind;

    public ProgressRunnable(SpiderHolder holder, int percent, int kind) {
        this.holder = holder;
        this.percent = percent;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The cast happens for every kind, so holder.second must be a DownloadCallback or null
        // even when the kind does nothing.
        DownloadCallback callback = (DownloadCallback) holder.second;
        if (kind == 6 && callback != null) callback.progress(percent);
    }
}

/*
 * Reports a download failure: for kind 12 it passes the error's message, which may be null, to the
 * DownloadCallback in the holder's second field.
 */
package com.fongmi.android.tv.ui.activity;

import app.spider.SpiderHolder;
import callback.DownloadCallback;

public class FailureRunnable implements Runnable {

    public final SpiderHolder holder;
    public final Exception error;
    public final int kind;

    public FailureRunnable(SpiderHolder holder, Exception error, int kind) {
        this.holder = holder;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The cast runs before the kind is checked, so for every kind holder.second must be a
        // DownloadCallback or null.
        DownloadCallback callback = (DownloadCallback) holder.second;
        if (kind == 12 && callback != null) callback.error(error.getMessage());
    }
}

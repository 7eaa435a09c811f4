package com.fongmi.android.tv.bean;

import app.download.result.Status;

/**
 * A download entry by URL and name whose progress starts at zero and whose status starts at
 * WAITING.
 */
public class Download {
    public String url;
    public String name;
    public int progress;
    public Status status = Status.WAITING;
    public Download(String url, String name) {
        this.url = url;
        this.name = name;
    }
}

package com.fongmi.android.tv.bean;

import android.text.TextUtils;

/**
 * A named URL entry with a selected flag; isEmpty is true when the URL is null or has no
 * characters.
 */
public class Danmaku {
    public final String name;
    public final String url;
    public boolean selected;
    public Danmaku(String name, String url) {
        this.name = name;
        this.url = url;
    }
    public String getUrl() { return url; }
    public boolean isEmpty() { return TextUtils.isEmpty(url); }
    public boolean isSelected() { return selected; }
}

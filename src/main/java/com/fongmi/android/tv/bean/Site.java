package com.fongmi.android.tv.bean;

import android.text.TextUtils;

import com.github.catvod.crawler.Spider;

import java.util.ArrayList;
import java.util.List;

import loader.BaseLoader;

/**
 * A source definition: getKey never returns null, and the categories list is created on first
 * access and then kept. spider passes the key, api, ext and jar to the shared loader, with null
 * fields turned into empty strings, and isEmpty is true when the key is null or empty.
 */
public class Site {
    public String key;
    public String name;
    public String api;
    public String ext;
    public String jar;
    public int type;
    public int searchable;
    public int changeable;
    public List<String> categories;
    public Style style;
    public String getKey() { return TextUtils.isEmpty(key) ? "" : key; }
    public List<String> getCategories() { return categories == null ? categories = new ArrayList<>() : categories; }
    public Style getStyle() { return style; }
    public Style getStyle(Style fallback) { return style != null ? style : fallback; }
    public boolean isEmpty() { return TextUtils.isEmpty(key); }
    public Spider spider() {
        return BaseLoader.instance.spiders.loadSpider(getKey(), api == null ? "" : api, ext == null ? "" : ext, jar == null ? "" : jar);
    }
}

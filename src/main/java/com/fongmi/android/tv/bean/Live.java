/*
 * An entry identified by name alone: equals and hashCode use only the name, so two entries with
 * the same name collide in sets and maps. spider passes the name, api, ext and jar to the shared
 * loader, turning null fields into empty strings.
 */
package com.fongmi.android.tv.bean;

import android.text.TextUtils;

import com.github.catvod.crawler.Spider;

import loader.BaseLoader;

public class Live {
    public String name;
    public String api;
    public String ext;
    public String jar;
    public Live() {
    }
    public Live(String name) { this.name = name; }
    public static Live get(String name) { return new Live(name); }
    public boolean isEmpty() { return TextUtils.isEmpty(name); }
    public Spider spider() {
        return BaseLoader.instance.spiders.loadSpider(name, api == null ? "" : api, ext == null ? "" : ext, jar == null ? "" : jar);
    }
    @Override
    public boolean equals(Object obj) { return obj instanceof Live && TextUtils.equals(name, ((Live) obj).name); }
    @Override
    public int hashCode() { return name == null ? 0 : name.hashCode(); }
}

package com.fongmi.android.tv.bean;

import java.util.List;

/**
 * Wraps a list of Vod items; create is a static shortcut for the constructor.
 */
public class Collect {
    public final List<Vod> list;
    public Collect(List<Vod> list) { this.list = list; }
    public static Collect create(List<Vod> list) { return new Collect(list); }
}

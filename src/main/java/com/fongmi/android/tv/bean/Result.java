package com.fongmi.android.tv.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A response body parsed by Gson, with the class key mapped to types. Each list or map getter
 * replaces a missing field with an empty collection and stores it, so later calls return the same
 * object; getStyle falls back to the style it is given.
 */
public class Result {
    private List<Vod> list;
    @SerializedName("class")
    private List<Class> types;
    private LinkedHashMap<String, List<Filter>> filters;
    private Style style;
    public List<Vod> getList() { return list == null ? list = new ArrayList<>() : list; }
    public List<Class> getTypes() { return types == null ? types = new ArrayList<>() : types; }
    public void setTypes(List<Class> types) { this.types = types; }
    public Map<String, List<Filter>> getFilters() { return filters == null ? filters = new LinkedHashMap<>() : filters; }
    public Style getStyle(Style fallback) { return style != null ? style : fallback; }
}

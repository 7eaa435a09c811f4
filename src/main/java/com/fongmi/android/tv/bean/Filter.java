package com.fongmi.android.tv.bean;

import android.text.TextUtils;

import com.fongmi.android.tv.App;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter definition with a key, a name, an initial value and a list of options, where each
 * option pairs an n field with a v field.
 */
public class Filter {
    public String key;
    public String name;
    public String init;
    public List<Value> value;
    public static class Value {
        @SerializedName("n")
        public String n;
        @SerializedName("v")
        public String v;
    }
    /**
     * Empty input, or JSON that Gson parses to null, such as the literal null, yields a new empty
     * list instead of null.
     */
    public static List<Filter> arrayFrom(String json) {
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        List<Filter> list = App.instance.gson.fromJson(json, new TypeToken<List<Filter>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }
}

package com.fongmi.android.tv.bean;

/**
 * A display style with defaults: a null type reads as rect, and a ratio of zero or below reads as
 * 0.75; list builds the list style with ratio 1.
 */
public class Style {
    private String type;
    private float ratio;
    public Style(String type, float ratio) {
        this.type = type;
        this.ratio = ratio;
    }
    public static Style list() { return new Style("list", 1.0f); }
    public String getType() { return type == null ? "rect" : type; }
    public float getRatio() { return ratio <= 0 ? 0.75f : ratio; }
    public boolean isList() { return "list".equals(getType()); }
}

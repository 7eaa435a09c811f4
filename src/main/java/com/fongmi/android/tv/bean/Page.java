package com.fongmi.android.tv.bean;

/**
 * Pairs a Style with a position; both are fixed at construction.
 */
public class Page {
    private final Style style;
    private final int position;
    public Page(Style style, int position) {
        this.style = style;
        this.position = position;
    }
    public int getPosition() { return position; }
    public Style getStyle() { return style; }
}

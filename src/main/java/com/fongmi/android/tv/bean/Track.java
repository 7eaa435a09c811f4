package com.fongmi.android.tv.bean;

/**
 * A typed, named entry with a mutable selected flag that starts false.
 */
public class Track {
    public final int type;
    public final String name;
    public boolean selected;
    public Track(int type, String name) {
        this.type = type;
        this.name = name;
    }
    public boolean isSelected() { return selected; }
}

package com.fongmi.android.tv.bean;

/**
 * An episode name and URL plus an activated flag, which starts false and changes only through
 * setActivated.
 */
public class Episode {
    public final String name;
    public final String url;
    private boolean activated;
    public Episode(String name, String url) {
        this.name = name;
        this.url = url;
    }
    public boolean isActivated() { return activated; }
    public void setActivated(boolean activated) { this.activated = activated; }
}

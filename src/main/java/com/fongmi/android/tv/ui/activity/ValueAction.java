/*
 * Shows a cache text on a settings page, but only for kind 13; other kinds do nothing.
 */
package com.fongmi.android.tv.ui.activity;

public class ValueAction implements Runnable {

    public final SettingPage page;
    public final String text;
    public final int kind;

    public ValueAction(SettingPage page, String text, int kind) {
        this.page = page;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 13) page.cacheText.setText(text);
    }
}

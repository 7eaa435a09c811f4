/*
 * Holds the text view that ValueAction updates with cache text.
 */
package com.fongmi.android.tv.ui.activity;

import android.widget.TextView;

public class SettingPage {

    public final TextView cacheText;

    public SettingPage(TextView cacheText) {
        this.cacheText = cacheText;
    }
}

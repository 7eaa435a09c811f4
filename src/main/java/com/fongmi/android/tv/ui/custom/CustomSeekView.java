/*
 * Horizontal seek row laid out as position text, seek bar and duration text. Times are kept in
 * milliseconds and shown as hh:mm:ss. The bar works in whole seconds, and nothing changes on
 * screen until updateProgress runs.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

public class CustomSeekView extends LinearLayout {

    public static final int DELAY = 1000;

    public long position;
    public long duration;
    private final TextView positionText;
    private final TextView durationText;
    private final SeekBar seekBar;

    public CustomSeekView(Context context) {
        this(context, null);
    }

    public CustomSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(positionText = new TextView(context));
        // Zero width with weight 1 lets the bar take all the space the two labels leave.
        addView(seekBar = new SeekBar(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(durationText = new TextView(context));
        // Both values start at 0, so the view first shows 00:00:00 for both times with an empty
        // bar.
        updateProgress();
    }

    public void updateProgress() {
        seekBar.setMax((int) Math.max(0, duration / 1000));
        // Position is clamped to duration for the bar but not for its label. For position 90500
        // and duration 60000, the bar reads 60 of 60 while the label shows 00:01:30.
        seekBar.setProgress((int) Math.max(0, Math.min(position, duration) / 1000));
        positionText.setText(format(position));
        durationText.setText(format(duration));
    }

    private static String format(long ms) {
        // Negative values show as 00:00:00.
        long s = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}

/*
 * Base player screen. It creates a PlayerManager, renders the player's position as hh:mm:ss, and
 * can hide a progress view. VideoActivity extends it.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fongmi.android.tv.R;

import playback.PlayerManager;

public class PlayerActivity extends Activity {

    public PlayerManager player;
    public SeekState seekState = new SeekState();
    public TextView positionView;
    public View progressView;

    /**
     * Holds a seek offset value.
     */
    public static class SeekState {
        public long offset;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        player = new PlayerManager();
        positionView = findViewById(R.id.position);
        progressView = findViewById(R.id.progress);
    }

    public void refreshPosition() {
        // Converts milliseconds to whole seconds. For example 3725000 ms becomes 3725 s, shown as
        // 01:02:05. Hours do not wrap, so 100 hours shows as 100.
        long s = player.getPosition() / 1000;
        positionView.setText(String.format(java.util.Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
    }

    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }
}

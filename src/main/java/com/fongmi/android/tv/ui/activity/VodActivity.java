/*
 * Video-on-demand screen. It wraps its pager and category views in a VodHolder after inflating the
 * layout, and it keeps a busy flag.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fongmi.android.tv.R;

import app.binding.VodHolder;

public class VodActivity extends Activity {

    public VodHolder vodBinding;
    public boolean busy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        vodBinding = new VodHolder(findViewById(R.id.pager), findViewById(R.id.categories));
    }
}

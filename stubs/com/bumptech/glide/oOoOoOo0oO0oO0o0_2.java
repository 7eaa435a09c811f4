// Stand-in for the image library's request manager (library piece), written from its callers.
package com.bumptech.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import subtitle.factory.SubtitleParserFactory;

public class oOoOoOo0oO0oO0o0_2 implements com.bumptech.glide.manager.OoOoO0O0o0oOoO0O_2 {
    public final com.bumptech.glide.manager.oOoOo0O0Oo0o0OoO_2 oOo0oO0o0O0O0Oo0;
    public boolean started;

    public oOoOoOo0oO0oO0o0_2(oOo0oOo0Oo0oO0Oo_2 glide, com.bumptech.glide.manager.oOoOo0O0Oo0o0OoO_2 lifecycle,
            SubtitleParserFactory treeNode, Context context) {
        this.oOo0oO0o0O0O0Oo0 = lifecycle;
        if (Looper.myLooper() == Looper.getMainLooper()) lifecycle.oOoO0o0oOo0oO0Oo(this);
        else new Handler(Looper.getMainLooper()).post(new app.task.DispatchRunnable(this, 18));
    }

    @Override
    public void oOoOoO0oOoO0OoOo() {
        started = true;
    }
}

/*
 * For kind 2, moves selection and focus to the first entry of the HomeActivity's categories list
 * unless the activity is finishing; other kinds do nothing.
 */
package com.fongmi.android.tv.ui.activity;

public class ActivityTask implements Runnable {

    public final HomeActivity activity;
    public final int kind;

    public ActivityTask(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2 && !activity.isFinishing()) {
            activity.binding.categories.setSelectedPosition(0);
            activity.binding.categories.requestFocus();
        }
    }
}

/*
 * Starts the home activity under Robolectric and checks where the home screen ends up. App's
 * static application and activity references must be set. The title and a single visible home
 * category must show, with one pager page. The home fragment's header count and progress status
 * are checked. Last, it prints the visible text of the window.
 */
package com.fongmi.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void appAndHomeComeUpWithTheHomeLayout() {
        // setup() drives the activity through create, start and resume, so every check below sees
        // a fully started screen.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertSame(RuntimeEnvironment.getApplication(), App.instance);
        assertSame(activity, App.activity);
        assertEquals(activity.getString(R.string.app_name), activity.getBinding().title.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.categories.getVisibility());
        assertEquals(activity.getString(R.string.core_home), ((TextView) activity.binding.categories.getChildAt(0)).getText().toString());
        assertEquals(1, activity.binding.pager.getAdapter().getCount());
        assertNotNull(activity.getHomeFragment().binding.progressLayout);
        assertEquals(1, activity.getHomeFragment().getHeaderCount());
        assertEquals(0, activity.getBinding().progress.layout.getStatus());
        System.out.println("Home screen shows: " + shown(activity.getWindow().getDecorView()));
    }

    /**
     * Collects the text of visible text views depth-first. A hidden view hides its whole subtree,
     * and a TextView is reported without looking inside it. So a visible group holding text view A
     * and a hidden text view B yields "[A] ".
     */
    private static String shown(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return "[" + ((TextView) view).getText() + "] ";
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) text.append(shown(group.getChildAt(i)));
        }
        return text.toString();
    }
}

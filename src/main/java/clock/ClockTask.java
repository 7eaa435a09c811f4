/*
 * Fills a shared StateHolder with the current time, a date formatter for the pattern in the
 * default locale, the listener, and the target text views as a fixed-size list.
 */
package clock;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import state.StateHolder;

public class ClockTask {
    public final StateHolder state = new StateHolder();

    public ClockTask(String pattern, ClockListener listener, TextView... views) {
        state.value = new Date();
        state.target = new SimpleDateFormat(pattern, Locale.getDefault());
        state.handler = listener;
        state.items = Arrays.asList(views);
    }
}

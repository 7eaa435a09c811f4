// Stand-in for the media engine's analytics collector (library piece), written from its callers.
package analytics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsCollector {
    public final List<Object[]> events = new ArrayList<>();

    public EventTime currentEventTime() {
        return new EventTime(SystemClock.elapsedRealtime());
    }

    /**
     * Stored here; media3 dispatches to listeners instead.
     */
    public void sendEvent(EventTime time, int eventId, Object event) {
        events.add(new Object[]{time, eventId, event});
    }
}

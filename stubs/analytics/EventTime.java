// Stand-in for the media engine's analytics event time (library piece), written from its callers.
package analytics;

public class EventTime {
    public final long realtimeMs;

    public EventTime(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}

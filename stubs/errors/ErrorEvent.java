// Stand-in for the media engine's error analytics event (library piece), written from its callers.
package errors;

import analytics.EventTime;

public class ErrorEvent {
    public final EventTime time;
    public final Exception error;
    public final int kind;

    public ErrorEvent(EventTime time, Exception error, int kind) {
        this.time = time;
        this.error = error;
        this.kind = kind;
    }
}

/*
 * Download event carrying a type constant (progress, complete or error) and a progress value.
 */
package app.download.events;

public final class Event {
    public static final int PROGRESS = 0;
    public static final int COMPLETE = 1;
    public static final int ERROR = 2;
    public final int type;
    public final int progress;
    public Event(int type, int progress) {
        this.type = type;
        this.progress = progress;
    }
}

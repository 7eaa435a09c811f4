// Stand-in for the media engine's text analytics event (library piece), written from its callers.
package analytics;

public class StringEvent {
    public final EventTime time;
    public final String text;
    public final int kind;

    public StringEvent(EventTime time, String text, int kind) {
        this.time = time;
        this.text = text;
        this.kind = kind;
    }
}

/*
 * Carries one integer type code for a refresh event.
 */
package events;

public class RefreshEvent {
    public final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}

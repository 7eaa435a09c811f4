// Stand-in for the media engine's int-valued player event (library piece), written from its callers.
package player;

public class IntValueEvent {
    public final int value;
    public final int kind;

    public IntValueEvent(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}

// Stand-in for the default role object of a multi-role holder (library piece), written from its callers.
package fallback;

public class FallbackTarget {
    public final int kind;

    public FallbackTarget(int kind) {
        this.kind = kind;
    }
}

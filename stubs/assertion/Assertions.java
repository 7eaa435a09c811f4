// Stand-in for the media engine's assertion helpers (library piece).
package assertion;

public final class Assertions {
    public static void checkArgument(String message, boolean ok) {
        if (!ok) throw new IllegalArgumentException(message);
    }

    public static void checkState(boolean ok) {
        if (!ok) throw new IllegalStateException();
    }
}

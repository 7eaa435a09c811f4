// Stand-in for the media engine's numeric helper (library piece), written from its callers.
package util;

public final class MathUtil {
    private MathUtil() {
    }

    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}

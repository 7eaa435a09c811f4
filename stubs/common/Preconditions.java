// Stand-in for the image library's precondition checks (library piece).
package common;

public final class Preconditions {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}

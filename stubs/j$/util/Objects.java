// Stand-in for the desugaring library's java.util.Objects backport (library piece).
package j$.util;

public final class Objects {
    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}

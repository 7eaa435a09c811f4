// Stand-in for the string concatenation helper (library piece), written from its callers.
package util;

public final class Strings {
    private Strings() {
    }

    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            sb.append(p);
        }
        return sb.toString();
    }
}

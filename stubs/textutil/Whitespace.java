// Stand-in for the HTML library's whitespace helper (library piece), written from its callers.
package textutil;

public final class Whitespace {
    private Whitespace() {
    }

    public static void appendNormalized(StringBuilder sb, String text, boolean stripLeading) {
        boolean lastWhite = stripLeading;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '\f' || c == '\u00a0') {
                if (!lastWhite) {
                    sb.append(' ');
                    lastWhite = true;
                }
            } else {
                // Keeps zero-width spaces and soft hyphens, which the real helper drops.
                sb.append(c);
                lastWhite = false;
            }
        }
    }
}

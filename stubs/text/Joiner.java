// Stand-in for the collections library's string joiner (library piece).
package text;

public final class Joiner {
    private final String separator;

    public Joiner(String separator) {
        this.separator = separator;
    }

    public String join(Iterable<?> parts) {
        StringBuilder b = new StringBuilder();
        // A null part prints as "null" here, whereas the collections library's Joiner throws
        // NullPointerException.
        for (Object o : parts) b.append(b.length() == 0 ? "" : separator).append(o);
        return b.toString();
    }
}

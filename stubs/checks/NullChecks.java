// Stand-in for the Kotlin-style parameter null checks (library piece), written from its callers.
package checks;

public final class NullChecks {
    private NullChecks() {
    }

    public static void requireParam(Object value, String name) {
        if (value == null) {
            fail("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}

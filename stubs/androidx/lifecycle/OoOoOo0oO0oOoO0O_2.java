// Stand-in for the lifecycle library's Observer (library piece), written from its callers.
package androidx.lifecycle;

public interface OoOoOo0oO0oOoO0O_2 {
    void oOoOoOo0oO0oO0o0(Object value);
}

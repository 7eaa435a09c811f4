// Stand-in for the activity library's one-shot drawn-report runnable holder (library piece), written from its callers.
package androidx.activity;

public class oOo0oO0o0O0O0Oo0_2 {
    public Runnable OoOo0oO0o0o0oOo0;

    public oOo0oO0o0O0O0Oo0_2(Runnable runnable) {
        OoOo0oO0o0o0oOo0 = runnable;
    }
}

// Stand-in for the fragment library's special-effect completion of an animation (library piece), written from its callers.
package androidx.fragment.app;

public final class oOoOo0O0Oo0o0OoO_2 {
    private final Runnable onComplete;
    private boolean completed;

    public oOoOo0O0Oo0o0OoO_2(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public void oOoOoOo0O0O0oO0o() {
        if (completed) return;
        completed = true;
        if (onComplete != null) onComplete.run();
    }
}

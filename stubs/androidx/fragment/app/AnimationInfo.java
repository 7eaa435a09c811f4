// Stand-in for the fragment library's special-effect completion of an animation (library piece), written from its callers.
package androidx.fragment.app;

public final class AnimationInfo {
    private final Runnable onComplete;
    private boolean completed;

    public AnimationInfo(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public void completeSpecialEffect() {
        if (completed) return;
        completed = true;
        if (onComplete != null) onComplete.run();
    }
}

// Stand-in for the fragment library's fragment state manager (library piece), written from its callers.
package androidx.fragment.app;

public final class FragmentStateManager {
    public final Fragment fragment;

    public FragmentStateManager(Fragment fragment) {
        this.fragment = fragment;
    }
}

// Stand-in for the fragment library's fragment state manager (library piece), written from its callers.
package androidx.fragment.app;

public final class OoOo0o0OoO0oO0O0_2 {
    public final OoOoOo0o0OoO0oOo_2 oOoOoOo0oOo0o0oO;

    public OoOo0o0OoO0oO0O0_2(OoOoOo0o0OoO0oOo_2 fragment) {
        this.oOoOoOo0oOo0o0oO = fragment;
    }
}

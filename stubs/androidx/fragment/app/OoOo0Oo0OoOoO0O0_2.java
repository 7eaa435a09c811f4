// Stand-in for the fragment library's fragment-state object (library piece), written from its callers.
package androidx.fragment.app;

public class OoOo0Oo0OoOoO0O0_2 {
    public boolean started;

    public void oOoOoOoOoOoOoO0o() {
        started = true;
    }
}

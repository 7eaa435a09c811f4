// Stand-in for the fragment library's special-effects operation (library piece), written from its callers.
package androidx.fragment.app;

public class Operation {
    public boolean started;

    public void onStart() {
        started = true;
    }
}

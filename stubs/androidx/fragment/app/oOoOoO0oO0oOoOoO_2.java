// Stand-in for the fragment library's retained-fragment view model (library piece), written from its callers.
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public class oOoOoO0oO0oOoOoO_2 extends ViewModel {
    public final boolean stateAutomaticallySaved;
    public final HashMap<String, OoOoOo0o0OoO0oOo_2> retained = new HashMap<>();

    public oOoOoO0oO0oOoOoO_2(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }

    public void oOoO0o0oOo0oO0Oo(OoOoOo0o0OoO0oOo_2 fragment) {
        retained.remove(fragment.oOoOoOo0oO0oO0o0);
    }
}

// Stand-in for the fragment library's retained-fragment view model (library piece), written from its callers.
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public class FragmentManagerViewModel extends ViewModel {
    public final boolean stateAutomaticallySaved;
    public final HashMap<String, Fragment> retained = new HashMap<>();

    public FragmentManagerViewModel(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }

    public void removeRetainedFragment(Fragment fragment) {
        retained.remove(fragment.who);
    }
}

// Stand-in for the Material components library' dropdown menu delegate (library piece), written from its callers.
package dropdown;

import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;

public class DropdownDelegate {
    public final AutoCompleteTextView autoCompleteTextView;
    public final CompoundButton endIcon;
    public boolean popupShowing;

    public DropdownDelegate(AutoCompleteTextView view, CompoundButton endIcon) {
        this.autoCompleteTextView = view;
        this.endIcon = endIcon;
    }

    public void setEndIconChecked(boolean checked) {
        endIcon.setChecked(checked);
    }
}

/*
 * Marks a toggle as activated while the text field shows its text in the clear, meaning its
 * transformation is not a password mask; a null field leaves it not activated.
 */
package app.text;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public class PasswordHolder {
    public final EditText textView;
    public final View toggle;
    public PasswordHolder(EditText textView, View toggle) {
        this.textView = textView;
        this.toggle = toggle;
    }
    public void afterUpdate() {
        toggle.setActivated(textView != null && !(textView.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}

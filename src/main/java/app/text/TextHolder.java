/*
 * Shows an icon only while an edit field holds text; with no field or with empty text the icon is
 * gone and takes no layout space.
 */
package app.text;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

public class TextHolder {
    public final EditText editText;
    public final View icon;
    public TextHolder(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
    }
    public void afterUpdate() {
        icon.setVisibility(editText == null || TextUtils.isEmpty(editText.getText()) ? View.GONE : View.VISIBLE);
    }
}

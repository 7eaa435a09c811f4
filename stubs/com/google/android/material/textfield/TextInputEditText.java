// Stand-in for the material text input field (library piece), written from its callers.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.EditText;

public class TextInputEditText extends EditText {
    public TextInputEditText(Context context) { super(context); }
}

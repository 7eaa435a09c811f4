// Stand-in for the material linear progress indicator (library piece), written from its callers.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.widget.ProgressBar;

public class LinearProgressIndicator extends ProgressBar {
    public LinearProgressIndicator(Context context) { super(context); }
}

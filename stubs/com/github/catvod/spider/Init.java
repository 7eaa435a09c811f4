// Stand-in for a spider jar's init entry (plug-in piece): keeps the app context it is given.
package com.github.catvod.spider;

import android.content.Context;

public class Init {

    public static Context context;

    public static void init(Context context) {
        Init.context = context.getApplicationContext();
    }
}

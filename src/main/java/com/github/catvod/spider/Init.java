package com.github.catvod.spider;

import android.content.Context;

public class Init {

    public static Context context;

    public static void init(Context context) {
        Init.context = context.getApplicationContext();
    }
}

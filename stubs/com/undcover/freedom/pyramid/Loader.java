// Stand-in for the Python spider engine: no interpreter is bundled, so its spiders keep the base behaviour.
package com.undcover.freedom.pyramid;

import android.content.Context;

public class Loader {

    public Spider spider(Context context, String api) {
        return new Spider(api);
    }
}

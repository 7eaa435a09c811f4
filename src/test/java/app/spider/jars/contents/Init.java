// Packed into the test spider jars as com.github.catvod.spider.Init (SpiderHolderTest.jar renames the package).
package app.spider.jars.contents;

import android.content.Context;

public class Init {
    /**
     * The test reads this field reflectively to see that the host passed its context to init.
     */
    public static Context context;

    public static void init(Context context) {
        Init.context = context;
    }
}

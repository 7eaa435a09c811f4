/*
 * Provides one shared loader that reuses SpiderHolder.instance and creates it only if it is still
 * null.
 */
package loader;

import app.spider.SpiderHolder;

public final class BaseLoader {
    public static final BaseLoader instance = new BaseLoader();
    public final SpiderHolder spiders;
    public final Object jarLoader;

    private BaseLoader() {
        if (SpiderHolder.instance == null) SpiderHolder.instance = new SpiderHolder(23);
        spiders = SpiderHolder.instance;
        // jarLoader is the holder field of that shared SpiderHolder.
        jarLoader = spiders.holder;
    }
}

// Stand-in for the JavaScript spider engine: no JS runtime is bundled, so the spider keeps the base behaviour.
package com.fongmi.quickjs.crawler;

import android.content.Context;

import dalvik.system.DexClassLoader;

public class Spider extends com.github.catvod.crawler.Spider {

    public final String key;
    public final String api;
    public DexClassLoader loader;
    public boolean released;

    public Spider(String key, String api, DexClassLoader loader) {
        this.key = key;
        this.api = api;
        this.loader = loader;
    }

    @Override
    public void init(Context context, String extend) throws Exception {
        super.init(context, extend);
        released = false;
    }

    public static void release(Spider spider) {
        spider.destroy();
        spider.loader = null;
        spider.released = true;
    }
}

// Stand-in for the spider SDK's base spider (plug-in library piece), written from its callers.
package com.github.catvod.crawler;

import android.content.Context;

import java.util.Map;

public class Spider {

    protected Context context;
    protected String extend;

    public void init(Context context, String extend) throws Exception {
        this.context = context;
        this.extend = extend;
    }

    public String searchContent(String key, boolean quick) throws Exception {
        return "{\"list\":[]}";
    }

    public String categoryContent(String typeId, String page) throws Exception {
        return "{\"list\":[]}";
    }

    public Object[] proxyLocal(Map<String, String> params) throws Exception {
        return null;
    }

    public void destroy() {
        context = null;
        extend = null;
    }
}

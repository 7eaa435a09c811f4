// Stand-in for a spider jar's local proxy entry (plug-in piece): answers the "ck" health check only.
package com.github.catvod.spider;

import java.io.ByteArrayInputStream;
import java.util.Map;

public class Proxy {

    public static Object[] proxy(Map<String, String> params) {
        if (!"ck".equals(params.get("do"))) return null;
        return new Object[]{200, "text/plain; charset=utf-8", new ByteArrayInputStream("ok".getBytes())};
    }
}

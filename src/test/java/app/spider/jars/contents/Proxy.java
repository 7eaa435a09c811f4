// Packed into the test spider jars as com.github.catvod.spider.Proxy; "jar-a" becomes the jar's own name.
package app.spider.jars.contents;

import java.util.Map;

public class Proxy {
    public static Object[] proxy(Map<String, String> params) {
        // Answers only for its own jar name, so the result shows which jar handled the request.
        return params.containsKey("jar-a") ? new Object[]{"jar-a"} : null;
    }
}

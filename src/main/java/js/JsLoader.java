/*
 * Holds a kind code, a thread-safe map of spiders by key, and a recent string.
 */
package js;

import java.util.concurrent.ConcurrentHashMap;

public final class JsLoader {
    public final int kind;
    public final ConcurrentHashMap<String, Object> spiders = new ConcurrentHashMap<>();
    public String recent;

    public JsLoader(int kind) {
        this.kind = kind;
    }
}

// Stand-in for the support library's generic holder (library piece); kind 24 holds the Python spiders, their engine loader and the recent key.
package android.support.v4.media.session;

import com.undcover.freedom.pyramid.Loader;

import java.util.concurrent.ConcurrentHashMap;

public class PyLoader {
    public final int kind;
    public Object spiders, loader, recent;

    public PyLoader(int kind) {
        this.kind = kind;
        if (kind == 24) {
            spiders = new ConcurrentHashMap<String, Object>();
            loader = new Loader();
        }
    }
}

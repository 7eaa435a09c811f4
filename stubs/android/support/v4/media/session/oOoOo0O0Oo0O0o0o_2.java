// Stand-in for the support library's generic holder (library piece); kind 24 holds the Python spiders, their engine loader and the recent key.
package android.support.v4.media.session;

import com.undcover.freedom.pyramid.Loader;

import java.util.concurrent.ConcurrentHashMap;

public class oOoOo0O0Oo0O0o0o_2 {
    public final int kind;
    public Object OoOo0oO0o0o0oOo0, oOo0oO0o0O0O0Oo0, oOoO0OoO0oOo0oOo;

    public oOoOo0O0Oo0O0o0o_2(int kind) {
        this.kind = kind;
        if (kind == 24) {
            OoOo0oO0o0o0oOo0 = new ConcurrentHashMap<String, Object>();
            oOo0oO0o0O0O0Oo0 = new Loader();
        }
    }
}

// Stand-in for leanback's search-bar focus step holder (library piece), written from its callers.
package androidx.leanback.widget;

public class OoOoOoO0O0o0O0Oo_2 {
    public final SearchBar oOoOoOoOoOoOoO0o;

    public OoOoOoO0O0o0O0Oo_2(SearchBar bar) {
        oOoOoOoOoOoOoO0o = bar;
    }
}

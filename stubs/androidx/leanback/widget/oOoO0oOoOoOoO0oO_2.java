// Stand-in for leanback's Presenter (library piece), written from its callers.
package androidx.leanback.widget;

public class oOoO0oOoOoOoO0oO_2 {
    public oOoO0oOoOoOoO0oO_2() {
    }
}

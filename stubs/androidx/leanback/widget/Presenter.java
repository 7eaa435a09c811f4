// Stand-in for leanback's Presenter (library piece), written from its callers.
package androidx.leanback.widget;

public class Presenter {
    public Presenter() {
    }
}

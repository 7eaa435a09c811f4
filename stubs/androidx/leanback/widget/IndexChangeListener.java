// Stand-in for leanback's grid child listener (library piece), written from its callers.
package androidx.leanback.widget;

public interface IndexChangeListener {
    void onIndexChanged(int index);

    void onScrollStateChanged(int state);
}

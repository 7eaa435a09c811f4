// Stand-in for a leanback listener interface (library piece): releases what it holds in a preference store.
package androidx.leanback.widget;

public interface PreferenceReleaseListener {
    void release(settings.PreferenceStore preferences);
}

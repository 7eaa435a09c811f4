// Stand-in for a leanback listener interface (library piece): releases what it holds in a preference store.
package androidx.leanback.widget;

public interface OoOo0Oo0oO0O0oOo_2 {
    void release(settings.PreferenceStore preferences);
}

// Stand-in for leanback's single-presenter selector (library piece), written from its callers.
package androidx.leanback.widget;

public final class SinglePresenterSelector extends com.bumptech.glide.PrefsPresenterSelector {
    public final Presenter presenter;

    public SinglePresenterSelector(Presenter presenter) {
        this.presenter = presenter;
    }
}

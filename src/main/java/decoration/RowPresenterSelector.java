/*
 * Subclasses the presenter selector without adding or changing any behavior.
 */
package decoration;

public final class RowPresenterSelector extends com.bumptech.glide.PrefsPresenterSelector {
    public RowPresenterSelector() {
    }
}

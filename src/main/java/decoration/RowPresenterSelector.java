package decoration;

public final class RowPresenterSelector extends com.bumptech.glide.oOoOoOo0O0O0oO0o_2 {
    public RowPresenterSelector() {
    }
}

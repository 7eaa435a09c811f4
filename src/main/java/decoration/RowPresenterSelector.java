package decoration;

public final class RowPresenterSelector {
    public RowPresenterSelector() {
    }
}

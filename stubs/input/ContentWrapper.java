// Stand-in for the support library's IME content-info wrapper (library piece), written from its callers.
package input;

public class ContentWrapper {
    public final Object info;

    public ContentWrapper(Object info) {
        this.info = info;
    }
}

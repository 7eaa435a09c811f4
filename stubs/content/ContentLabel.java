// Stand-in for the document parser's text-bearing node (library piece), written from its callers.
package content;

public class ContentLabel extends ContentItem {
    private final String text;

    public ContentLabel(String text) {
        this.text = text;
    }

    public String getLabel() {
        return text;
    }
}

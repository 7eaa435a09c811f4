// Stand-in for the document parser's text-bearing node (library piece), written from its callers.
package content;

public class ContentTypeB extends ContentItem {
    private final String text;

    public ContentTypeB(String text) {
        this.text = text;
    }

    public String getValue() {
        return text;
    }
}

// Stand-in for the document parser's text-bearing node (library piece), written from its callers.
package content;

public class ContentTypeA extends ContentItem {
    private final String text;

    public ContentTypeA(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

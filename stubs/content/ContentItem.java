// Stand-in for the document parser's node base (library piece), written from its callers.
package content;

public abstract class ContentItem {
}

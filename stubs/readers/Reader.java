// Stand-in for the document parser's node visitor (library piece), written from its callers.
package readers;

import content.ContentItem;

public interface Reader {
    void appendText(ContentItem item, int depth);

    void onItemEnd(ContentItem item, int depth);
}

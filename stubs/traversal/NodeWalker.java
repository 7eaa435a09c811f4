// Stand-in for the HTML library's node visitor and traversal (library piece), written from its callers.
package traversal;

import dom.DomElement;
import dom.DomNode;

public interface NodeWalker {
    void appendText(DomNode node, int depth);

    void appendSpaceIfNeeded(DomNode node, int depth);

    static void walk(NodeWalker walker, DomNode root) {
        walk(walker, root, 0);
    }

    private static void walk(NodeWalker walker, DomNode node, int depth) {
        walker.appendText(node, depth);
        if (node instanceof DomElement) {
            for (DomNode child : ((DomElement) node).children) {
                walk(walker, child, depth + 1);
            }
        }
        walker.appendSpaceIfNeeded(node, depth);
    }
}

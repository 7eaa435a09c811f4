// Stand-in for the HTML library's DOM node (library piece), written from its callers.
package dom;

public abstract class DomNode {
    public DomElement parent;

    public DomNode nextSibling() {
        if (parent == null) {
            return null;
        }
        int i = parent.children.indexOf(this) + 1;
        return i < parent.children.size() ? parent.children.get(i) : null;
    }
}

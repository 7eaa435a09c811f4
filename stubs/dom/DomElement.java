// Stand-in for the HTML library's element node and tag table (library piece), written from its callers.
package dom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DomElement extends DomNode {
    public final Tag tag;
    public final List<DomNode> children = new ArrayList<>();

    public DomElement(String tagName) {
        tag = new Tag(tagName.toLowerCase());
    }

    public DomElement append(DomNode... nodes) {
        for (DomNode n : nodes) {
            n.parent = this;
            children.add(n);
        }
        return this;
    }

    public boolean hasTagName(String name) {
        return tag.name.equals(name);
    }

    public static boolean preservesWhitespace(DomNode node) {
        for (int i = 0; node instanceof DomElement && i < 6; i++) {
            DomElement el = (DomElement) node;
            if (el.tag.preserveWhitespace) {
                return true;
            }
            node = el.parent;
        }
        return false;
    }

    public static class Tag {
        private static final List<String> BLOCKS = Arrays.asList("html", "body", "div", "p", "ul", "ol",
                "li", "table", "tr", "td", "th", "h1", "h2", "h3", "h4", "h5", "h6", "pre", "section",
                "article", "header", "footer", "blockquote", "form", "hr", "dl", "dt", "dd");
        private static final List<String> INLINE_FORMATTED = Arrays.asList("td", "th", "li", "dt", "dd");
        public final String name;
        public final boolean isBlock;
        public final boolean formatAsBlock;
        public final boolean preserveWhitespace;

        /**
         * In this stub, an unknown tag gets formatAsBlock false, the block list is shorter, and
         * title does not preserve whitespace. In the HTML library, unknown tags format as blocks
         * and title keeps its whitespace.
         */
        public Tag(String name) {
            this.name = name;
            isBlock = BLOCKS.contains(name);
            formatAsBlock = isBlock && !INLINE_FORMATTED.contains(name);
            preserveWhitespace = name.equals("pre") || name.equals("textarea") || name.equals("plaintext");
        }
    }
}

// Stand-in for the HTML library's text node (library piece), written from its callers.
package dom;

public class DomText extends DomNode {
    public final String text;

    public DomText(String text) {
        this.text = text;
    }

    public String wholeText() {
        return text;
    }

    public static boolean endsWithSpace(StringBuilder sb) {
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }
}

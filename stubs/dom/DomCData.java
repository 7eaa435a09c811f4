// Stand-in for the HTML library's CDATA node (library piece), written from its callers.
package dom;

public class DomCData extends DomText {
    public DomCData(String text) {
        super(text);
    }
}

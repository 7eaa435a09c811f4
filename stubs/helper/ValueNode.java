// Stand-in for the collections library's toString helper value holder (library piece): one link of a value chain.
package helper;

public class ValueNode {
    public final int kind;
    public final boolean omitNull;
    public Object value;
    public ValueNode next;

    public ValueNode(int kind, boolean omitNull) {
        this.kind = kind;
        this.omitNull = omitNull;
    }
}

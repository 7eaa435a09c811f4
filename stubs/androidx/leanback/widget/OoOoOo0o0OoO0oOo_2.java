// Stand-in for a leanback presenter selector entry (library piece): only its kind is used.
package androidx.leanback.widget;

public class OoOoOo0o0OoO0oOo_2 {
    public final int kind;

    public OoOoOo0o0OoO0oOo_2(int kind) {
        this.kind = kind;
    }
}

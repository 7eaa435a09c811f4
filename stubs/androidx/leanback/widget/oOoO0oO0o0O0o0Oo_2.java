// Stand-in for leanback's window-alignment axis (library piece), written from its callers.
package androidx.leanback.widget;

public class oOoO0oO0o0O0o0Oo_2 {
    public int oOo0oO0o0O0O0Oo0;
    public int oOoO0OoO0oOo0oOo;
    public int OoOo0oO0o0o0oOo0;
}

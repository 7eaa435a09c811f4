// Stand-in for leanback's window-alignment axis (library piece), written from its callers.
package androidx.leanback.widget;

public class WindowAlignmentAxis {
    public int paddingMin;
    public int paddingMax;
    public int size;
}

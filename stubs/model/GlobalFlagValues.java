// Stand-in for the danmaku library's global reset flags (library piece), written from its callers.
package model;

public final class GlobalFlagValues {
    public int measureResetFlag;
    public int visibleResetFlag;
    public int filterResetFlag;
    public int firstShownResetFlag;
    public int syncTimeOffsetResetFlag;
    public int prepareResetFlag;

    public void updateVisibleFlag() {
        visibleResetFlag++;
    }
}

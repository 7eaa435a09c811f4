// Stand-in for leanback's window-alignment axes (library piece), written from its callers.
package alignment;

import androidx.leanback.widget.WindowAlignmentAxis;

public class AxisPair {
    public final WindowAlignmentAxis mainAxis = new WindowAlignmentAxis();
    public final WindowAlignmentAxis secondAxis = new WindowAlignmentAxis();
}

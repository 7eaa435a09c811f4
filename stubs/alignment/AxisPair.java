// Stand-in for leanback's window-alignment axes (library piece), written from its callers.
package alignment;

import androidx.leanback.widget.oOoO0oO0o0O0o0Oo_2;

public class AxisPair {
    public final oOoO0oO0o0O0o0Oo_2 mainAxis = new oOoO0oO0o0O0o0Oo_2();
    public final oOoO0oO0o0O0o0Oo_2 secondAxis = new oOoO0oO0o0O0o0Oo_2();
}

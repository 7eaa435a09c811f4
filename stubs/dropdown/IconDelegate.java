// Stand-in for the Material components library' end icon delegate (library piece), written from its callers.
package dropdown;

import android.view.View;

public class IconDelegate {
    public final View icon;

    public IconDelegate(View icon) {
        this.icon = icon;
    }

    public void setIconVisible(boolean visible) {
        icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

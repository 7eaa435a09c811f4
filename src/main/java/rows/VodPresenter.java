/*
 * Presents rows while keeping the host object and Style it was built with.
 */
package rows;

import com.fongmi.android.tv.bean.Style;

public class VodPresenter extends androidx.leanback.widget.Presenter {
    public final Object host;
    public final Style style;

    public VodPresenter(Object host, Style style) {
        this.host = host;
        this.style = style;
    }
}

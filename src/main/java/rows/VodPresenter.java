package rows;

import com.fongmi.android.tv.bean.Style;

public class VodPresenter extends androidx.leanback.widget.oOoO0oOoOoOoO0oO_2 {
    public final Object host;
    public final Style style;

    public VodPresenter(Object host, Style style) {
        this.host = host;
        this.style = style;
    }
}

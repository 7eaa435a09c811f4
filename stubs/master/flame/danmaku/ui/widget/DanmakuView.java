// Stand-in for the danmaku library's view (library piece), written from its callers: holds the render handler that draws it.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import draw.RenderHandler;

public class DanmakuView extends View {
    public RenderHandler oOo0oO0o0O0O0Oo0;
    public int OoOoOo0o0OoO0oOo;
    public Object OoOoO0O0o0oOoO0O;
    public DanmakuView(Context context) { super(context); }
    public static boolean oOoOoOoOoOoOoO0o(DanmakuView view) {
        return view.isAttachedToWindow() && view.getWidth() > 0 && view.getHeight() > 0;
    }
    public void OoOoOo0O0o0oO0o0() {
        if (oOo0oO0o0O0O0Oo0 != null) {
            oOo0oO0o0O0O0Oo0.removeCallbacksAndMessages(null);
            if (oOo0oO0o0O0O0Oo0.drawTask != null) oOo0oO0o0O0O0Oo0.drawTask.items.clear();
        }
        invalidate();
    }
    public void oOoO0o0oOo0oO0Oo() { if (oOo0oO0o0O0O0Oo0 == null) oOo0oO0o0O0O0Oo0 = new RenderHandler(Looper.getMainLooper()); }
}

// Stand-in for the danmaku library's view (library piece), written from its callers: holds the render handler that draws it.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import draw.RenderHandler;

public class DanmakuView extends View {
    public RenderHandler handler;
    public int resumeTryCount;
    public Object callback;
    public DanmakuView(Context context) { super(context); }
    public static boolean isViewShown(DanmakuView view) {
        return view.isAttachedToWindow() && view.getWidth() > 0 && view.getHeight() > 0;
    }
    public void clear() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            if (handler.drawTask != null) handler.drawTask.items.clear();
        }
        invalidate();
    }
    public void prepare() { if (handler == null) handler = new RenderHandler(Looper.getMainLooper()); }
}

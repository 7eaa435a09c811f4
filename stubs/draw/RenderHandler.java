// Stand-in for the danmaku library's render handler (library piece), written from its callers.
package draw;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import media.DisplayTimer;
import parser.DanmakuParser;
import settings.DanmakuConfig;
import tasks.DrawTask;

public class RenderHandler extends Handler {
    public DanmakuConfig config;
    public DanmakuParser parser;
    public DisplayTimer timer = new DisplayTimer();
    public Object callback;
    public DrawTask drawTask;
    public boolean ready;
    public boolean stopped = true;

    public RenderHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // Every other message is ignored here. The library handler also starts, seeks, pauses and
        // quits drawing.
        if (msg.what == 5 && !stopped && drawTask != null) {
            drawTask.prepare();
            ready = true;
        }
    }
}

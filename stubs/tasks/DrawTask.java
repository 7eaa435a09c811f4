// Stand-in for the danmaku library's draw task (library piece), written from its callers.
package tasks;

import java.util.ArrayList;
import java.util.List;

import draw.RenderHandler;
import parser.DanmakuParser;

public class DrawTask {
    public final RenderHandler handler;
    public final int kind;
    public final List<DanmakuParser.Item> items = new ArrayList<>();

    public DrawTask(RenderHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    public void prepare() {
        items.clear();
        if (handler.parser != null) items.addAll(handler.parser.parse());
    }
}

// Stand-in for the danmaku library's loader (library piece), written from its callers.
package danmaku;

public class DanmakuLoader {
    public final Object view;
    public final Object context;

    public DanmakuLoader(Object view, Object context) {
        this.view = view;
        this.context = context;
    }
}

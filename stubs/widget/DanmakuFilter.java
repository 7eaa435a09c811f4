// Stand-in for the danmaku library's configurable filter (library piece), written from its callers.
package widget;

public final class DanmakuFilter {
    public Object data;

    public void setData(Object data) {
        this.data = data;
    }
}

// Stand-in for the danmaku library's display settings (library piece), written from its callers.
package settings;

public class DanmakuConfig {
    public float alpha = 1f;
}

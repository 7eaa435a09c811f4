// Stand-in for the danmaku library's data source (library piece), written from its callers.
package danmaku;

import java.io.InputStream;

public class DanmakuSource {
    public InputStream stream;
}

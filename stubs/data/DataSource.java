// Stand-in for the danmaku library's data source (library piece), written from its callers.
package data;

import java.nio.charset.StandardCharsets;

public class DataSource {
    public final byte[] data;

    public DataSource(byte[] data) {
        this.data = data;
    }

    public String text() {
        return new String(data, StandardCharsets.UTF_8);
    }
}

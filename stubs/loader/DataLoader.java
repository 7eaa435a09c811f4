// Stand-in for the danmaku library's data loader (library piece), written from its callers.
package loader;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import data.DataSource;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DataLoader {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    public final int type;
    public final boolean cache;
    public Object dataSource;

    public DataLoader(int type, boolean cache) {
        this.type = type;
        this.cache = cache;
    }

    public void load(String url) throws IOException {
        if (url.startsWith("http")) {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                dataSource = new DataSource(response.body().bytes());
            }
        } else {
            dataSource = new DataSource(Files.readAllBytes(new File(url.replace("file://", "")).toPath()));
        }
    }
}

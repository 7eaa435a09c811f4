/*
 * Downloads the data at the static url into a given file, or deletes that file when no url is set.
 */
package config;

import com.fongmi.android.tv.bean.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WallConfig {
    public static String url = "";
    public Object config;

    public void setConfig(Config config) {
        this.config = config;
    }

    public static void fetch(File file) throws IOException {
        if (url == null || url.isEmpty()) {
            file.delete();
            return;
        }
        // Opening the stream truncates the file before the download runs, so a failed download
        // leaves it empty and the IOException propagates.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(net.Http.bytes(url));
        }
    }
}

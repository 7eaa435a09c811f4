package callback;

import java.io.File;

/**
 * Reports a download's percent progress, the finished file, or an error message.
 */
public interface DownloadCallback {
    void progress(int percent);

    void success(File file);

    void error(String message);
}

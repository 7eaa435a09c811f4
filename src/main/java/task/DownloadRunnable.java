/*
 * Runnable that starts a download on the holder when kind is 0. For any other kind it reports
 * holder.holder, cast to a File, to the DownloadCallback in holder.second, and does nothing if
 * second is null.
 */
package task;

import java.io.File;

import app.spider.SpiderHolder;
import callback.DownloadCallback;

public final class DownloadRunnable implements Runnable {
    private final SpiderHolder holder;
    private final int kind;

    public DownloadRunnable(SpiderHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            holder.downloadFile();
        } else if (holder.second != null) {
            ((DownloadCallback) holder.second).success((File) holder.holder);
        }
    }
}

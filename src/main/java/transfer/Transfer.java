/*
 * Tracks a file together with a Uri and busy and stopped flags. open sets the Uri and clears
 * stopped. stop sets stopped, clears busy and, when asked, deletes the file.
 */
package transfer;

import android.net.Uri;

import java.io.File;

public class Transfer {
    public final File file;
    public Uri uri;
    public boolean busy;
    public boolean stopped;

    public Transfer(File file) {
        this.file = file;
    }

    public void open(Uri uri) {
        this.uri = uri;
        this.stopped = false;
    }

    public void stop(boolean delete) {
        stopped = true;
        busy = false;
        if (delete && file != null) file.delete();
    }
}

/*
 * Ties a url to its call and records whether it was canceled.
 */
package loader;

import okhttp3.Call;

public class LoadRequest {
    public final String url;
    public Call call;
    public boolean canceled;

    public LoadRequest(String url) {
        this.url = url;
    }

    public void cancel() {
        // If no call is attached yet, only the flag records the cancel.
        canceled = true;
        if (call != null) call.cancel();
    }
}

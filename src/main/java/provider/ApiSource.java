/*
 * Fetches a url's text on the calling thread and posts a success or error task with the callback.
 */
package provider;

import com.fongmi.android.tv.App;

import callback.Callback;

public class ApiSource {
    public String url;
    public String json;

    public ApiSource(String url) {
        this.url = url;
    }

    public void load(Callback callback) {
        try {
            // json changes only on success; after a failure it keeps its earlier value.
            json = net.Http.string(url);
            App.post(new SuccessTask(callback, 1));
        } catch (Exception e) {
            // Any exception, including one from a malformed url, becomes an ErrorTask.
            App.post(new ErrorTask(callback, e, 3));
        }
    }
}

/*
 * Lazily creates one default OkHttpClient; the lock makes concurrent first calls get the same
 * instance.
 */
package net;

import okhttp3.OkHttpClient;

public final class OkHttp {
    private static OkHttpClient client;

    public static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }
}

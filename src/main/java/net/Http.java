/*
 * Fetches urls with one shared client and sends hosts listed in hosts to another base url.
 */
package net;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class Http {
    public static final Map<String, String> hosts = new HashMap<>();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String string(String url) throws IOException {
        return new String(bytes(url), java.nio.charset.StandardCharsets.UTF_8);
    }

    public static byte[] bytes(String url) throws IOException {
        HttpUrl parsed = HttpUrl.get(url);
        String base = hosts.get(parsed.host());
        // The path without its leading slash, plus the query, is resolved against the base: a base
        // ending in /x/ with path /p?k=1 gives /x/p?k=1, while without the trailing slash the last
        // base segment is replaced.
        if (base != null) parsed = HttpUrl.get(base).resolve(parsed.encodedPath().substring(1) + (parsed.encodedQuery() == null ? "" : "?" + parsed.encodedQuery()));
        try (Response response = CLIENT.newCall(new Request.Builder().url(parsed).build()).execute()) {
            // Responses outside the 2xx range throw an IOException carrying the status code.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return response.body().bytes();
        }
    }
}

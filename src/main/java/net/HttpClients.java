/*
 * Caches one OkHttpClient per NetConfig and cancels tagged calls across all cached clients.
 */
package net;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import config.NetConfig;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class HttpClients {
    /**
     * NetConfig does not override equals, so keys match by identity: DEFAULT always reuses one
     * client, while each new NetConfig(15, 15) builds another.
     */
    private static final Map<NetConfig, OkHttpClient> clients = new HashMap<>();

    private HttpClients() {
    }

    /**
     * Shares its lock with cancelTag, so the map cannot change during a cancel scan.
     */
    public static synchronized OkHttpClient client(NetConfig config) {
        OkHttpClient client = clients.get(config);
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                    .build();
            clients.put(config, client);
        }
        return client;
    }

    /**
     * tag must not be null; calls without a tag never match, and both queued and running calls are
     * checked.
     */
    public static synchronized void cancelTag(Object tag) {
        for (OkHttpClient client : clients.values()) {
            for (Call call : client.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) call.cancel();
            }
            for (Call call : client.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) call.cancel();
            }
        }
    }
}

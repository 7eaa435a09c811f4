/*
 * Pairs a connect timeout with a read timeout; HttpClients reads both values as seconds.
 */
package config;

public class NetConfig {
    /**
     * Shared 15-second pair; HttpClients caches one client for this exact instance.
     */
    public static final NetConfig DEFAULT = new NetConfig(15, 15);

    public final int connectTimeout;
    public final int readTimeout;

    public NetConfig(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }
}

/*
 * Pairs a channel view with a StringBuilder that starts empty.
 */
package app.live;

public class LiveChannelHolder {
    public final ChannelHolder view;
    public final StringBuilder target = new StringBuilder();

    public LiveChannelHolder(ChannelHolder view) {
        this.view = view;
    }
}

/*
 * Marker interface for channel views, with no methods.
 */
package app.live;

public interface ChannelHolder {
}

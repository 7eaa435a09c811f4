// Stand-in for the media engine's listener-set event (library piece), written from its callers.
package util;

public interface ListenerEvent {
    void invoke(Object listener);
}

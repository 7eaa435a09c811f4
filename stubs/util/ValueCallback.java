// Stand-in for the media engine's value callback (library piece), written from its callers.
package util;

public interface ValueCallback {
    void accept(Object value);
}

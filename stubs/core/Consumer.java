// Stand-in for the media engine's output consumer (library piece), written from its callers.
package core;

public interface Consumer {
    void accept(Object value);
}

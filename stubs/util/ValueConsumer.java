// Stand-in for the support library's value consumer interface (library piece), written from its callers.
package util;

public interface ValueConsumer {
    void accept(Object value);
}

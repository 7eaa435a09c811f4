// Stand-in for a registry's release callback (library piece), written from its callers.
package events;

public interface EntryListener {
    void release(Object value);
}

// Stand-in for a listener registry's removable entry (library piece), written from its callers.
package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerEntry {
    public final Owner owner;
    public final EntryListener listener;
    public final Object value;
    public boolean removed;

    public ListenerEntry(Owner owner, EntryListener listener, Object value) {
        this.owner = owner;
        this.listener = listener;
        this.value = value;
    }

    public static class Owner {
        public final List<ListenerEntry> entries = new CopyOnWriteArrayList<>();

        public ListenerEntry add(EntryListener listener, Object value) {
            ListenerEntry entry = new ListenerEntry(this, listener, value);
            entries.add(entry);
            return entry;
        }
    }
}

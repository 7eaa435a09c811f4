// Stand-in for the media engine's player listener's callbacks; each defaults to doing nothing, as listeners override what they need (library piece), written from its callers.
package items;

public interface ItemBase {
    default void onTypeChanged(ItemType type) {
    }

    default void onChildChanged(ItemChild child) {
    }

    default void onEntryChanged(entries.EntryInfo info) {
    }

    default void onStateChanged(ItemState state) {
    }

    default void onLinkChanged(ItemLink link) {
    }
}

// Stand-in for the media engine's player state snapshot (library piece), written from its callers.
package media;

import items.ItemType;

public class PlayerSnapshot {
    public final State state = new State();

    public PlayerSnapshot(ItemType currentType) {
        state.currentType = currentType;
    }

    public static final class State {
        public ItemType currentType;
    }
}

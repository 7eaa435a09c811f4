// Stand-in for the media engine's player listener's state value (library piece), written from its callers.
package items;

public class ItemState {
}

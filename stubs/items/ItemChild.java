// Stand-in for the media engine's player listener's child value (library piece), written from its callers.
package items;

public class ItemChild {
}

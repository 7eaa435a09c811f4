// Stand-in for the media engine's player listener's timeline/type value (library piece), written from its callers.
package items;

public class ItemType {
}

// Stand-in for the media engine's player listener's link value (implemented by the video size) (library piece), written from its callers.
package items;

public interface ItemLink {
}

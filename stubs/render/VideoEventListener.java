// Stand-in for the media engine's video event listener (library piece), written from its callers.
package render;

public interface VideoEventListener {
}

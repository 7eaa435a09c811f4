// Stand-in for the media engine's player handle (library piece), written from its callers.
package player;

public class PlayerHandle {
}

// Stand-in for the media engine's session info (library piece), written from its callers.
package session;

public class SessionInfo {
}

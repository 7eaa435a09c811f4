// Stand-in for the media engine's session observer (library piece), written from its callers.
package session;

public interface SessionObserver {
    boolean isSupported(SessionInfo info);

    void onSessionState(SessionInfo session, boolean preInitialize);

    void onDrmEvent(keys.CacheKey drm, app.spider.VodHolder vod);
}

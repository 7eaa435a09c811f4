// Stand-in for the media engine's DRM session reference (library piece), written from its callers.
package drm;

public class SessionReference {
    public static final SessionReference NONE = new SessionReference(null, null);

    public final SessionManager manager;
    public final Object eventDispatcher;
    public Object session;
    public boolean released;

    public SessionReference(SessionManager manager, Object eventDispatcher) {
        this.manager = manager;
        this.eventDispatcher = eventDispatcher;
        this.released = manager == null;
    }
}

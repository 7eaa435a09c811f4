// Stand-in for the media engine's chosen load-error fallback (library piece), written from its callers.
package loader;

public class FallbackChoice {
    public final int type;
    public final long exclusionDurationMs;

    public FallbackChoice(int type, long exclusionDurationMs) {
        this.type = type;
        this.exclusionDurationMs = exclusionDurationMs;
    }
}

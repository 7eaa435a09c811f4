/*
 * Maps time to progress for a fling: up to 0.5 while running, then a stop phase weighted by
 * acceleration.
 */
package app.scroll;

public class FlingState {
    public long startTime;
    public long stopTime = -1;
    public long lastTime;
    public float acceleration;
    public int duration = 500;
    public float velocity;

    public float interpolate(long t) {
        if (t < startTime) return 0f;
        // Running phase: with startTime 1000 and duration 500, t 1250 gives 0.5 * 0.5 = 0.25. The
        // value stays at 0.5 after a full duration.
        if (stopTime < 0 || t < stopTime) return 0.5f * clamp((t - startTime) / (float) duration);
        // After the stop, with acceleration 0.5, t at stop + 250 gives 0.5 + 0.5 * 0.5 = 0.75. The
        // value reaches 1 at stop + duration.
        return (1 - acceleration) + acceleration * clamp((t - stopTime) / (float) duration);
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }
}

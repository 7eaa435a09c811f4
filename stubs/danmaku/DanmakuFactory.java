// Stand-in for the danmaku library's item factory and durations (library piece), written from its callers.
package danmaku;

public final class DanmakuFactory {
    public int displayWidth;
    public int displayHeight;
    public Float scaleFactor;
    public float displaySizeFactor;
    public long realDuration;
    public long maxDuration;
    public Duration scrollDuration;
    public Duration fixDuration;

    /**
     * DanmakuFlameMaster also counts realDuration in the maximum; this stub does not.
     */
    public void updateMaxDanmakuDuration() {
        long scroll = scrollDuration == null ? 0 : scrollDuration.value;
        long fix = fixDuration == null ? 0 : fixDuration.value;
        maxDuration = Math.max(scroll, fix);
    }

    public static final class Duration {
        public final long initialDuration;
        public long value;
        public float factor = 1.0f;

        public Duration(long initialDuration) {
            this.initialDuration = initialDuration;
            this.value = initialDuration;
        }
    }
}

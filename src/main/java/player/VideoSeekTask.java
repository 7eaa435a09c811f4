/*
 * Pairs an activity object with a seek offset, both fixed at construction.
 */
package player;

public class VideoSeekTask {
    public final Object activity;
    public final long offset;

    public VideoSeekTask(Object activity, long offset) {
        this.activity = activity;
        this.offset = offset;
    }
}

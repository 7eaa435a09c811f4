/*
 * Pairs a target with a seek offset, both fixed at construction.
 */
package player;

public class CastSeekTask {
    public final Object target;
    public final long offset;

    public CastSeekTask(Object target, long offset) {
        this.target = target;
        this.offset = offset;
    }
}

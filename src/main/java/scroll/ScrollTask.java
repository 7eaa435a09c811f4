/*
 * Holds a scroll request as either an owner with a target position or a bare binding; the fields
 * the chosen constructor does not set stay null or zero.
 */
package scroll;

public class ScrollTask {
    public final Object owner;
    public final int position;
    public final Object binding;

    public ScrollTask(Object owner, int position) {
        this.owner = owner;
        this.position = position;
        this.binding = null;
    }

    public ScrollTask(Object binding) {
        this.owner = null;
        this.position = 0;
        this.binding = binding;
    }
}

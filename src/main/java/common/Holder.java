/*
 * Wraps a single owner object that is set once at construction.
 */
package common;

public class Holder {
    public final Object owner;

    public Holder(Object owner) {
        this.owner = owner;
    }
}

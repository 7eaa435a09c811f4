/*
 * Immutable holder that keeps a reference to a single owner object.
 */
package app.control;

public class Wrapper {
    public final Object owner;
    public Wrapper(Object owner) { this.owner = owner; }
}

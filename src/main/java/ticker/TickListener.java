/*
 * Declares an empty interface with no methods.
 */
package ticker;

public interface TickListener {
}

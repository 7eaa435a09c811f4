/*
 * Declares an option callback type with no methods.
 */
package listener;

public interface OptionCallback {
}

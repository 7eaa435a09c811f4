/*
 * Declares a callback type with no methods.
 */
package listener;

public interface ArrayChoiceCallback {
}

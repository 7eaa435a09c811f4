/*
 * Declares a text choice callback type with no methods.
 */
package listener;

public interface TextChoiceCallback {
}

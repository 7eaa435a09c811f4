/*
 * Declares a slider listener type with no methods.
 */
package listener;

public interface SliderListener {
}

/*
 * Declares a slider callback type with no methods.
 */
package listener;

public interface SliderCallback {
}

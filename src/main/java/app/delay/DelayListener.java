/*
 * Callback interface with a single refresh method.
 */
package app.delay;

public interface DelayListener {
    void refresh();
}

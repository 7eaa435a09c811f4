/*
 * Records one dev flag that is fixed when the object is built.
 */
package common;

public class Updater {
    public final boolean dev;

    public Updater(boolean dev) {
        this.dev = dev;
    }
}

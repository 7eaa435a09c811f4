/*
 * Holds the one VodConfig instance shared across the program; the class itself cannot be
 * instantiated.
 */
package config;

public final class VodConfigHolder {
    public static final VodConfig INSTANCE = new VodConfig();

    private VodConfigHolder() {
    }
}

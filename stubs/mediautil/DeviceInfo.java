// Stand-in for the media engine's device info constants (library piece), written from its callers.
package mediautil;

import android.os.Build;

public final class DeviceInfo {
    public static int sdkInt = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}

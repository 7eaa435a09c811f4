// Stand-in for the media engine's device info (library piece), written from its callers.
package util;

import android.os.Build;

public final class DeviceInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}

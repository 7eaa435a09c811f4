// Stand-in for the permission library's list of special permissions (library piece), written from its callers.
package permissionlist;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class SpecialPermissions {
    public static final Set<String> all = new HashSet<>(Arrays.asList(
            "android.permission.ACCESS_BACKGROUND_LOCATION",
            "android.permission.POST_NOTIFICATIONS",
            "android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.WRITE_SETTINGS",
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            "android.permission.REQUEST_INSTALL_PACKAGES",
            "android.permission.ACCESS_NOTIFICATION_POLICY",
            "android.permission.BODY_SENSORS_BACKGROUND"));

    private SpecialPermissions() {
    }
}

// Stand-in for the media engine's platform info (library piece), written from its callers.
package state;

import android.os.Build;

public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}

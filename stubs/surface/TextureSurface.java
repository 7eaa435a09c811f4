// Stand-in for the media engine's surface-texture holder (library piece), written from its callers.
package surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class TextureSurface {
    public SurfaceTexture texture;
    public Surface surface;
    public final CopyOnWriteArrayList<player.PlayerCallbacks> listeners = new CopyOnWriteArrayList<>();
}

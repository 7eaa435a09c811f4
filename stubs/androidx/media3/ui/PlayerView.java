// Stand-in for the media engine's player view (library piece), written from its callers: a frame holding the artwork image.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PlayerView extends FrameLayout {
    public final ImageView artworkView;
    public PlayerView(Context context) {
        super(context);
        addView(artworkView = new ImageView(context));
    }
    public static void setArtworkBitmap(PlayerView view, Bitmap bitmap) { view.artworkView.setImageBitmap(bitmap); }
}

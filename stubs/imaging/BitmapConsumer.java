// Stand-in for the media engine's bitmap consumer (library piece), written from its callers.
package imaging;

import android.graphics.Bitmap;

public interface BitmapConsumer {
    void onBitmapLoaded(Bitmap bitmap, bitmap.BitmapCallback callback);
}

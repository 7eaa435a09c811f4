// Stand-in for the image library's bitmap pool (library piece): keeps bitmaps given back for reuse.
package memory;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class BitmapPool {
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();

    public synchronized void put(Bitmap bitmap) {
        bitmaps.add(bitmap);
    }
}

// Stand-in for the image library's bitmap resource (library piece): a bitmap that goes back to its pool when recycled.
package bitmap;

import android.graphics.Bitmap;

import engine.Resource;

import memory.BitmapPool;

public final class BitmapResource implements Resource {
    private final Bitmap bitmap;
    private final BitmapPool pool;

    /**
     * Unlike Glide's BitmapResource, a null pool is not rejected here.
     */
    private BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    public static BitmapResource obtain(Bitmap bitmap, BitmapPool pool) {
        return bitmap == null ? null : new BitmapResource(bitmap, pool);
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    public void recycle() {
        pool.put(bitmap);
    }
}

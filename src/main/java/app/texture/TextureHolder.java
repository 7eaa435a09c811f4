/*
 * Decodes the image at a file path into an ImageView on each reload, and recycles the previous
 * bitmap only after the view has been switched to the new one.
 */
package app.texture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class TextureHolder {
    public final ImageView view;
    public final String path;
    public Bitmap bitmap;

    public TextureHolder(ImageView view, String path) {
        this.view = view;
        this.path = path;
    }

    public void reload() {
        Bitmap old = bitmap;
        bitmap = BitmapFactory.decodeFile(path);
        view.setImageBitmap(bitmap);
        if (old != null && old != bitmap) old.recycle();
    }
}

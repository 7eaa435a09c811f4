// Stand-in for the image library's image reader (library piece): reads type, orientation and pixels of one source.
package bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface ImageReader {
    ImageHeaderParser.ImageType getType() throws IOException;

    int getImageOrientation() throws IOException;

    void stopGrowingBuffers();

    Bitmap decodeBitmap(BitmapFactory.Options options);
}

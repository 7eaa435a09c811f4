// Stand-in for the image library's bitmap-to-bytes transcoder (library piece): compresses the bitmap, then gives it back to its pool.
package bytes;

import android.graphics.Bitmap;

import bitmap.BitmapResource;

import engine.Resource;

import java.io.ByteArrayOutputStream;

import options.Options;

import transcode.ResourceTranscoder;

public class BitmapBytesTranscoder implements ResourceTranscoder {
    @Override
    public Resource transcode(Resource resource, Options options) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress(Bitmap.CompressFormat.JPEG, 100, out);
        ((BitmapResource) resource).recycle();
        byte[] bytes = out.toByteArray();
        return () -> bytes;
    }
}

// Stand-in for the image library's animated GIF drawable (library piece): holds the encoded GIF; draws nothing.
package gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.nio.ByteBuffer;

public class GifDrawable extends Drawable {
    private final ByteBuffer buffer;

    public GifDrawable(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public ByteBuffer getBuffer() {
        return buffer.asReadOnlyBuffer();
    }

    @Override
    public void draw(Canvas canvas) {
    }

    /**
     * Ignores alpha; the library's drawable applies it.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}

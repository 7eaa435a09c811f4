// Stand-in for the core library's typeface-compat implementation (library piece), written from its callers.
package typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import fonts.FontEntry;

public class TypefaceLoader {
    public static final TypefaceLoader impl = new TypefaceLoader();

    /**
     * Ignores style; the real one picks the font closest in weight and italic.
     */
    public Typeface createFromFonts(Context context, FontEntry[] fonts, int style) {
        for (FontEntry font : fonts) {
            if (font.resultCode != 0) continue;
            if ("file".equals(font.source.getScheme())) return Typeface.createFromFile(font.source.getPath());
            try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(font.source, "r")) {
                return new Typeface.Builder(fd.getFileDescriptor()).build();
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}

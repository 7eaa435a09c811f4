// Stand-in for the emoji library's font-request metadata loader (library piece), written from its callers.
package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

import fonts.FontEntry;

public class oOoOoOo0oO0oO0o0_2 {
    public final Object oOoO0OoO0oOo0oOo = new Object();
    public final Context OoOoO0O0o0oOoO0O;
    public com.bumptech.glide.oOoOoOo0oOo0o0oO_2 OoOoO0o0oO0O0O0O;
    public final Uri fontUri;

    public oOoOoOo0oO0oO0o0_2(Context context, Uri fontUri, com.bumptech.glide.oOoOoOo0oOo0o0oO_2 callback) {
        this.OoOoO0O0o0oOoO0O = context;
        this.fontUri = fontUri;
        this.OoOoO0o0oO0O0O0O = callback;
    }

    public FontEntry oOoOoOo0O0O0oO0o() {
        if ("file".equals(fontUri.getScheme())) return new FontEntry(fontUri, new File(fontUri.getPath()).canRead() ? 0 : 1);
        try (ParcelFileDescriptor fd = OoOoO0O0o0oOoO0O.getContentResolver().openFileDescriptor(fontUri, "r")) {
            return new FontEntry(fontUri, fd == null ? 1 : 0);
        } catch (Exception e) {
            return new FontEntry(fontUri, 1);
        }
    }

    public void oOo0oOo0Oo0oO0Oo() {
        synchronized (oOoO0OoO0oOo0oOo) {
            OoOoO0o0oO0O0O0O = null;
        }
    }
}

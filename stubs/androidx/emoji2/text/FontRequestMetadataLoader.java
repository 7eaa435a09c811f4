// Stand-in for the emoji library's font-request metadata loader (library piece), written from its callers.
package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

import fonts.FontEntry;

public class FontRequestMetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public com.bumptech.glide.BaseDao callback;
    public final Uri fontUri;

    public FontRequestMetadataLoader(Context context, Uri fontUri, com.bumptech.glide.BaseDao callback) {
        this.context = context;
        this.fontUri = fontUri;
        this.callback = callback;
    }

    public FontEntry retrieveFontInfo() {
        // emoji2 fetches fonts through FontsContractCompat; this stub only checks that the URI is
        // readable, giving status 1 otherwise.
        if ("file".equals(fontUri.getScheme())) return new FontEntry(fontUri, new File(fontUri.getPath()).canRead() ? 0 : 1);
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(fontUri, "r")) {
            return new FontEntry(fontUri, fd == null ? 1 : 0);
        } catch (Exception e) {
            return new FontEntry(fontUri, 1);
        }
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}

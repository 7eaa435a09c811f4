// Stand-in for the core library's font-provider result (FontInfo-like, library piece), written from its callers.
package fonts;

import android.net.Uri;

public class FontEntry {
    public final int resultCode;
    public final Uri source;

    public FontEntry(Uri source, int resultCode) {
        this.source = source;
        this.resultCode = resultCode;
    }
}

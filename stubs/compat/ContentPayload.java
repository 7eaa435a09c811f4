// Stand-in for the support library's received-content payload (library piece), written from its callers.
package compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class ContentPayload {
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    public ContentPayload(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }
}

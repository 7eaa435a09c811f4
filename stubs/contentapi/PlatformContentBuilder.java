// Stand-in for the support library's API-31 payload builder over the platform ContentInfo (library piece), written from its callers.
package contentapi;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import compat.ContentPayload;

public class PlatformContentBuilder implements compat.ContentBuilder {
    private final ContentInfo.Builder builder;

    public PlatformContentBuilder(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentPayload build() {
        ContentInfo info = builder.build();
        return new ContentPayload(info.getClip(), info.getSource(), info.getLinkUri(), info.getExtras());
    }
}

// Stand-in for the support library's content-receiving view (library piece), written from its callers.
package viewbind;

import android.content.ClipDescription;
import android.content.Context;
import android.view.View;

import compat.ContentPayload;

import java.util.ArrayList;
import java.util.List;

public class ContentView extends View {
    public String[] mimeTypes = {"image/*"};
    public final List<ContentPayload> received = new ArrayList<>();

    public ContentView(Context context) {
        super(context);
    }

    public ContentPayload onReceiveContent(ContentPayload payload) {
        ClipDescription description = payload.clip.getDescription();
        for (String type : mimeTypes) {
            if (description.hasMimeType(type)) {
                received.add(payload);
                return null;
            }
        }
        return payload;
    }
}

/*
 * Launches the system document picker for a Request and returns the result under the request's
 * code.
 */
package app.holder;

import android.app.Activity;
import android.content.Intent;

import app.request.Request;

public class OpenDocHost {
    public final Activity activity;
    public final Launcher launcher = new Launcher();
    public OpenDocHost(Activity activity) { this.activity = activity; }
    public final class Launcher {
        public void launch(Request request) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(request.mimeTypes.length == 1 ? request.mimeTypes[0] : "*/*");
            if (request.mimeTypes.length > 1) intent.putExtra(Intent.EXTRA_MIME_TYPES, request.mimeTypes);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, request.multiple);
            // The picked documents reach the activity's onActivityResult with request.code as the
            // request code.
            activity.startActivityForResult(intent, request.code);
        }
    }
}

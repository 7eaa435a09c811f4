// Stand-in for the support library's view content-receiving helper (library piece), written from its callers.
package compat;

import viewbind.ContentView;

public final class WeakCache {
    private WeakCache() {
    }

    public static ContentPayload performReceiveContent(ContentView view, ContentPayload payload) {
        return view.onReceiveContent(payload);
    }
}

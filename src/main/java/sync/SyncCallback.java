/*
 * Holds one final SyncRequest reference, set at construction.
 */
package sync;

public class SyncCallback {
    public final SyncRequest request;

    public SyncCallback(SyncRequest request) {
        this.request = request;
    }
}

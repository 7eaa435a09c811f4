/*
 * Carries a single immutable integer id; SyncSession.createRequest numbers these upward.
 */
package sync;

public class SyncRequest {
    public final int id;

    public SyncRequest(int id) {
        this.id = id;
    }
}

/*
 * Issues numbered requests and records, per request id, the command sent and the callback to use,
 * both in insertion order. Obtain ids from createRequest before send; a reused id overwrites both
 * entries.
 */
package sync;

import java.util.LinkedHashMap;
import java.util.Map;

public class SyncSession {
    public interface Listener {
        void onStart();
    }

    public final Listener listener;
    public final Map<Integer, SyncCallback> pending = new LinkedHashMap<>();
    public final Map<Integer, Integer> commands = new LinkedHashMap<>();
    private int nextId;

    public SyncSession(Listener listener) {
        this.listener = listener;
    }

    public SyncRequest createRequest() {
        // Pre-increment makes the first id 1, so 0 is never issued.
        return new SyncRequest(++nextId);
    }

    public void send(SyncRequest request, int command, SyncCallback callback) {
        commands.put(request.id, command);
        pending.put(request.id, callback);
    }
}

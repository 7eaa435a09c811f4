/*
 * Keeps transfers by key in a nested store; the LinkedHashMap preserves insertion order.
 */
package queue;

import java.util.LinkedHashMap;
import java.util.Map;

public class TransferManager {
    public static class Store {
        public final Map<String, Object> transfers = new LinkedHashMap<>();
    }

    public final Store store = new Store();
}

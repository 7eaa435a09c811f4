/*
 * Identifies a transfer by a fixed string key.
 */
package queue;

public class TransferItem {
    public final String key;

    public TransferItem(String key) {
        this.key = key;
    }
}

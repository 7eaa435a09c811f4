// Stand-in for the cancellation signal's cancel listener (library piece), written from its callers.
package signal;

public interface CancelListener {
    void onCancel();
}

package callback;

/**
 * Callback methods with empty defaults, so implementers override only the ones they need.
 */
public interface Callback {
    default void success() {
    }

    default void error(String message) {
    }

    default void onMessage(String message) {
    }
}

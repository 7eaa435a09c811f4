/*
 * Delivers an error message to a callback when run, if a callback was given.
 */
package provider;

import callback.Callback;

public class ErrorTask implements Runnable {
    public final Callback callback;
    public final Throwable error;
    public final int kind;

    public ErrorTask(Callback callback, Throwable error, int kind) {
        this.callback = callback;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // String.valueOf turns a null message into the text null instead of passing null.
        if (callback != null) callback.error(String.valueOf(error.getMessage()));
    }
}

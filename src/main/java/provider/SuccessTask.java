/*
 * Calls success on its callback when run; a null callback does nothing.
 */
package provider;

import callback.Callback;

public class SuccessTask implements Runnable {
    public final Callback callback;
    public final int kind;

    public SuccessTask(Callback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (callback != null) callback.success();
    }
}

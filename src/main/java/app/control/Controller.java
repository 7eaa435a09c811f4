/*
 * Holds Runnable listeners and runs all of them on each update.
 */
package app.control;

import java.util.ArrayList;
import java.util.List;

public class Controller {
    public final List<Runnable> listeners = new ArrayList<>();
    /**
     * Iterates over a copy, so a listener may add or remove listeners during dispatch without
     * disturbing this pass.
     */
    public void dispatchUpdate() { for (Runnable listener : new ArrayList<>(listeners)) listener.run(); }
}

package clock;

import ticker.TickListener;

/**
 * A TickListener that adds an onTick callback taking no arguments.
 */
public interface ClockListener extends TickListener {
    void onTick();
}

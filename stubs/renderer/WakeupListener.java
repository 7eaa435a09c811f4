// Stand-in for the media engine's renderer wakeup listener (library piece), written from its callers.
package renderer;

public interface WakeupListener {
    void onSleep();
}

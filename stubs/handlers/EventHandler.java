// Stand-in for the permission library's result callback (library piece), written from its callers.
package handlers;

public interface EventHandler {
    void onResult(boolean granted);
}

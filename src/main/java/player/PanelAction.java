/*
 * Holds the VideoPanel that this action works on.
 */
package player;

public class PanelAction {
    public final VideoPanel panel;

    public PanelAction(VideoPanel panel) {
        this.panel = panel;
    }
}

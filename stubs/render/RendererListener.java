// Stand-in for the media engine's renderer listener (library piece), written from its callers.
package render;

public class RendererListener {
    public final Object renderer;

    public RendererListener(Object renderer) {
        this.renderer = renderer;
    }
}

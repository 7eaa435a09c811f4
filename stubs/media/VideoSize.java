// Stand-in for the media engine's video size value (library piece), written from its callers.
package media;

public class VideoSize implements items.ItemLink {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

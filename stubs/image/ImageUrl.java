// Stand-in for the image loading library's url model (library piece), written from its callers.
package image;

public class ImageUrl {
    public final String url;

    private ImageUrl(String url) {
        this.url = url;
    }

    public static ImageUrl build(String url) {
        return new ImageUrl(url);
    }

    @Override
    public String toString() {
        return url;
    }
}

// Stand-in for the media engine's bitmap callback (library piece), written from its callers.
package bitmap;

public interface BitmapCallback {
}

// Stand-in for the media engine's image decoder format check (library piece), written from its callers.
package decoding;

public interface FormatSupport {
    int getImageFormatSupport(mediaformat.TrackFormat format);
}

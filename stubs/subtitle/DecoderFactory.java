// Stand-in for the media engine's subtitle parser factory (library piece).
package subtitle;

public interface DecoderFactory {
    boolean supportsFormat(media.TrackFormat format);

    int getTrackType(media.TrackFormat format);

    SubtitleParser createSubtitleDecoder(media.TrackFormat format);
}

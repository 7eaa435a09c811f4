// Stand-in for the media-compat library's metadata key table (library piece), written from its callers.
package android.support.v4.media;

import arraymap.KeyTypeMap;

public class MediaMetadataCompat {
    // Registered keys and their value types: 0 long, 1 text, 2 bitmap, 3 rating.
    public static final KeyTypeMap<String, Integer> METADATA_KEYS_TYPE = new KeyTypeMap<>();

    static {
        String[] types = {"DURATION YEAR TRACK_NUMBER NUM_TRACKS DISC_NUMBER BT_FOLDER_TYPE ADVERTISEMENT DOWNLOAD_STATUS",
                "TITLE ARTIST ALBUM AUTHOR WRITER COMPOSER COMPILATION DATE GENRE ALBUM_ARTIST ART_URI ALBUM_ART_URI"
                        + " DISPLAY_TITLE DISPLAY_SUBTITLE DISPLAY_DESCRIPTION DISPLAY_ICON_URI MEDIA_ID MEDIA_URI",
                "ART ALBUM_ART DISPLAY_ICON", "USER_RATING RATING"};
        for (int type = 0; type < types.length; type++) {
            for (String key : types[type].split(" ")) {
                METADATA_KEYS_TYPE.put("android.media.metadata." + key, type);
            }
        }
    }
}

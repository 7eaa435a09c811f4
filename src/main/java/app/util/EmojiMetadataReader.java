/*
 * Reports ready once non-null metadata is stored in its volatile field.
 */
package app.util;

public final class EmojiMetadataReader {
    private static volatile Object metadata;
    public static boolean isReady() { return metadata != null; }
    public static void setMetadata(Object data) { metadata = data; }
}

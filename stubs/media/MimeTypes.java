// Stand-in for the media engine's MIME type helpers (library piece).
package media;

public final class MimeTypes {
    public static String normalize(String mime) {
        if (mime == null) return null;
        switch (mime) {
            case "audio/x-flac": return "audio/flac";
            case "audio/mp3": return "audio/mpeg";
            case "audio/x-wav": return "audio/wav";
            default: return mime;
        }
    }
}

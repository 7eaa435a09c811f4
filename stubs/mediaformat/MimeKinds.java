// Stand-in for the media engine's MIME type helpers (library piece), written from its callers.
package mediaformat;

public final class MimeKinds {
    private MimeKinds() {
    }

    public static boolean isImage(String mimeType) {
        int slash = mimeType == null ? -1 : mimeType.indexOf('/');
        return slash > 0 && "image".equals(mimeType.substring(0, slash));
    }
}

/*
 * Document request with a request code, a multiple-selection flag and accepted MIME types.
 */
package app.request;

public final class Request {
    public final int code;
    public final boolean multiple;
    /**
     * Defaults to any type. setMimeTypes stores the given array without copying it.
     */
    public String[] mimeTypes = {"*/*"};
    public Object callback;
    public Request(int code, boolean multiple) {
        this.code = code;
        this.multiple = multiple;
    }
    public void setMimeTypes(String[] mimeTypes) { this.mimeTypes = mimeTypes; }
}

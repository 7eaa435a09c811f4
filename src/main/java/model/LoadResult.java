/*
 * Pairs a url with an arbitrary data object, both fixed at construction.
 */
package model;

public class LoadResult {
    public final String url;
    public final Object data;

    public LoadResult(String url, Object data) {
        this.url = url;
        this.data = data;
    }
}

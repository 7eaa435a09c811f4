/*
 * Interface with a single check of whether given text is accepted.
 */
package subtitle.factory;

public interface SubtitleRenderer {
    boolean acceptsText(CharSequence text);
}

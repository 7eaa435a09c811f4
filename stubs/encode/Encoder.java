// Stand-in for a media parser extractor adapter type (library piece).
package encode;

public interface Encoder {
}

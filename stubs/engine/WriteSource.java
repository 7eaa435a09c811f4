// Stand-in for a media parser factory type (library piece).
package engine;

public interface WriteSource {
}

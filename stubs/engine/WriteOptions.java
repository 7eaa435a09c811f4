// Stand-in for a media parser output consumer type (library piece).
package engine;

public interface WriteOptions {
}

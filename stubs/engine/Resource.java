// Stand-in for the image library's loaded resource (library piece).
package engine;

public interface Resource {
    Object get();
}

// Stand-in for the image library's poolable object (library piece): its state verifier says whether it is recycled.
package pools;

public interface Poolable {
    Verifier getVerifier();

    final class Verifier {
        public volatile boolean recycled;
    }
}

// Stand-in for the image library's pool resetter (library piece): kind 0 leaves an object as it is, others clear a List.
package pools;

public final class Resetter {
    public final int kind;

    public Resetter(int kind) {
        this.kind = kind;
    }
}

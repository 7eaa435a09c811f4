// Stand-in for the material library's absolute corner size (library piece).
package shape;

public final class CornerSize {
    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }
}

// Stand-in for the media engine's track group (library piece), written from its callers.
package items;

public class ItemGroup {
    public final Object[] formats;
    public final int length;

    public ItemGroup(Object... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}

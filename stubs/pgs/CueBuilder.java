// Stand-in for the media engine's PGS cue builder state (library piece), written from its callers.
package pgs;

import core.ParsableByteArray;

public final class CueBuilder {
    public final ParsableByteArray bitmapData = new ParsableByteArray();
    public final int[] colors = new int[256];
    public boolean colorsSet;
    public int planeWidth;
    public int planeHeight;
    public int bitmapX;
    public int bitmapY;
    public int bitmapWidth;
    public int bitmapHeight;
}

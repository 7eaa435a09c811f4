// Stand-in for library helpers (media util's invariant upper-casing, the emoji library's metadata reader), written from their callers.
package common;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.Locale;

import fontmeta.MetadataList;

public final class Utils {
    private static final int META = 0x6D657461;
    private static final int EMJI = 0x456D6A69;

    private Utils() {}

    public static String toUpperInvariant(String s) {
        return s == null ? null : s.toUpperCase(Locale.US);
    }

    public static MetadataList readMetadata(MappedByteBuffer font) throws IOException {
        ByteBuffer b = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        int numTables = b.getShort(4) & 0xFFFF;
        if (numTables > 100) throw new IOException("Cannot read metadata.");
        long metaOffset = -1;
        for (int i = 0; i < numTables; i++) {
            int rec = 12 + 16 * i;
            if (b.getInt(rec) == META) metaOffset = b.getInt(rec + 8) & 0xFFFFFFFFL;
        }
        if (metaOffset < 0) throw new IOException("Cannot read metadata.");
        int meta = (int) metaOffset;
        long maps = b.getInt(meta + 12) & 0xFFFFFFFFL;
        for (int i = 0; i < maps; i++) {
            int rec = meta + 16 + 12 * i;
            if (b.getInt(rec) == EMJI) {
                int start = meta + b.getInt(rec + 4);
                ByteBuffer data = font.duplicate().order(ByteOrder.LITTLE_ENDIAN);
                MetadataList list = new MetadataList();
                list.bb = data;
                list.bbPos = data.getInt(start) + start;
                return list;
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}

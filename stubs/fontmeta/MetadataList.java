// Stand-in for the emoji font's flatbuffer metadata list table (library piece), written from its callers.
package fontmeta;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MetadataList {
    public ByteBuffer bb;
    public int bbPos;

    public MetadataList() {
    }

    public MetadataList(ByteBuffer bb, int bbPos) {
        this.bb = bb.order(ByteOrder.LITTLE_ENDIAN);
        this.bbPos = bbPos;
    }

    public int offset(int vtableOffset) {
        return offset(bb, bbPos, vtableOffset);
    }

    static int offset(ByteBuffer bb, int bbPos, int vtableOffset) {
        int vtable = bbPos - bb.getInt(bbPos);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }

    /**
     * Generated flatbuffer accessors give null here, and 0 in codepoints, when the field's offset
     * is 0; this stub skips that check.
     */
    public Item list(Item item, int j) {
        int vector = offset(6) + bbPos;
        vector += bb.getInt(vector) + 4;
        int element = vector + j * 4;
        item.bb = bb;
        item.bbPos = element + bb.getInt(element);
        return item;
    }

    public static final class Item {
        public ByteBuffer bb;
        public int bbPos;

        public int offset(int vtableOffset) {
            return MetadataList.offset(bb, bbPos, vtableOffset);
        }

        public int codepointsLength() {
            int o = offset(16);
            return o == 0 ? 0 : bb.getInt(o + bbPos + bb.getInt(o + bbPos));
        }

        public int codepoints(int j) {
            int vector = offset(16) + bbPos;
            return bb.getInt(vector + bb.getInt(vector) + 4 + j * 4);
        }
    }
}

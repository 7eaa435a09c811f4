// Stand-in for the media engine's byte array reader (library piece), written from its callers.
package util;

public class ByteData {
    public final byte[] data;
    public int position;
    public int limit;

    public ByteData(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        return (readUnsignedShort() << 16) | readUnsignedShort();
    }

    public void skipBytes(int count) {
        // No bounds check; the real reader throws for a position outside 0 to limit.
        position += count;
    }

    public void readBytes(byte[] target, int offset, int length) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }
}

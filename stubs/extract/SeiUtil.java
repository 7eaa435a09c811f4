// Stand-in for the media engine's SEI caption reader (library piece), written from its callers.
package extract;

import extractor.TrackOutput;
import util.ByteData;

public final class SeiUtil {
    private SeiUtil() {
    }

    public static void consume(long timeUs, ByteData data, TrackOutput[] outputs) {
        while (data.bytesLeft() > 1) {
            int type = readSize(data);
            int size = readSize(data);
            int next = data.position + size;
            if (size < 0 || size > data.bytesLeft()) {
                data.position = data.limit;
                return;
            }
            if (type == 4 && size >= 8) {
                int country = data.readUnsignedByte();
                int provider = data.readUnsignedShort();
                int userId = provider == 49 ? data.readInt() : 0;
                int typeCode = data.readUnsignedByte();
                if (provider == 47) data.skipBytes(1);
                boolean captions = country == 181 && (provider == 49 || provider == 47) && typeCode == 3
                        && (provider != 49 || userId == 0x47413934);
                if (captions) writeCcData(timeUs, data, outputs);
            }
            data.position = next;
        }
    }

    private static void writeCcData(long timeUs, ByteData data, TrackOutput[] outputs) {
        int flags = data.readUnsignedByte();
        if ((flags & 0x40) == 0) return;
        data.skipBytes(1);
        int size = (flags & 0x1F) * 3;
        int start = data.position;
        for (TrackOutput output : outputs) {
            data.position = start;
            output.sampleData(data, size);
            // Media3 asserts that the time is set here. This stub instead writes the data and
            // skips the metadata.
            if (timeUs != -9223372036854775807L) output.sampleMetadata(timeUs, 1, size, 0);
        }
    }

    private static int readSize(ByteData data) {
        int value = 0;
        int b;
        do {
            if (data.bytesLeft() == 0) return -1;
            b = data.readUnsignedByte();
            value += b;
        } while (b == 255);
        return value;
    }
}

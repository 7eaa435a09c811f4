// Stand-in for the media engine's track output (library piece): keeps its format, the sample bytes written and each sample's time.
package extractor;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import media.Format;

import util.ByteData;

public class TrackOutput {
    public final int id, type;
    public Format format;
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();
    public final ArrayList<long[]> samples = new ArrayList<>();

    public TrackOutput(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public void sampleData(ByteData source, int length) {
        byte[] bytes = new byte[length];
        source.readBytes(bytes, 0, length);
        data.write(bytes, 0, length);
    }

    public void sampleMetadata(long timeUs, int flags, int size, int offset) {
        samples.add(new long[]{timeUs, flags, size, offset});
    }
}

// Stand-in for the media engine's cue encoder (library piece), written from its callers.
package timing;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public final class CueParser {
    private CueParser() {
    }

    public static byte[] parse(List<CharSequence> cues, long durationUs) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeLong(durationUs);
            out.writeInt(cues.size());
            // Keeps only plain text; the real encoder also keeps styling and layout.
            for (CharSequence cue : cues) out.writeUTF(String.valueOf(cue));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}

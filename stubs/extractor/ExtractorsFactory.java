// Stand-in for the media engine's extractors factory (library piece): the first `count` of five container extractors.
package extractor;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ExtractorsFactory {
    private static final String[] NAMES = {"FlacExtractor", "OggExtractor", "WavExtractor", "Mp4Extractor", "TsExtractor"};
    private static final String[] MAGIC = {"fLaC", "OggS", "RIFF", "ftyp", "G"};
    private final int count;

    public ExtractorsFactory(int count) {
        this.count = count;
    }

    /**
     * Unlike the library, ignores uri and headers.
     */
    public Extractor[] createExtractors(Uri uri, Map headers) {
        Extractor[] out = new Extractor[count];
        for (int i = 0; i < count; i++) out[i] = new Extractor(NAMES[i], i == 3 ? 4 : 0, MAGIC[i].getBytes(StandardCharsets.ISO_8859_1));
        return out;
    }
}

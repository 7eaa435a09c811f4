// Stand-in for the media engine's extractor (library piece): sniffs its container by the magic bytes at an offset.
package extractor;

import java.io.IOException;
import java.util.Arrays;

import source.SourceOutput;

public class Extractor {
    public final String name;
    private final int offset;
    private final byte[] magic;
    private String failure;
    public SourceOutput output;

    public Extractor(String name, int offset, byte[] magic) {
        this.name = name;
        this.offset = offset;
        this.magic = magic;
    }

    public boolean sniff(DefaultExtractorInput input) throws IOException {
        byte[] head = new byte[offset + magic.length];
        input.peekFully(head, 0, head.length);
        boolean match = Arrays.equals(Arrays.copyOfRange(head, offset, head.length), magic);
        failure = match ? null : name + ": no " + new String(magic, "ISO-8859-1") + " at " + offset;
        return match;
    }

    public Object getSniffFailureDetails() {
        return failure;
    }

    public void init(SourceOutput output) {
        this.output = output;
    }
}

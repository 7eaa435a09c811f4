// Stand-in for the media engine's subtitle parser interface (library piece), written from its callers.
package subtitle;

import common.ParserSupport;
import core.Consumer;

public interface SubtitleParser {
    void parse(byte[] data, int offset, int length, OutputOptions outputOptions, Consumer output);

    default int getCueReplacementBehavior() {
        return 2;
    }

    default void reset() {
    }

    default Subtitle parseToLegacySubtitle(int offset, byte[] data, int length) {
        return ParserSupport.toLegacySubtitle(this, data, offset, length);
    }
}

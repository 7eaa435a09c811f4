// Stand-in for the media engine's legacy-subtitle adapter of a subtitle parser (library piece), written from its callers.
package common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import subtitle.CuesWithTiming;
import subtitle.OutputOptions;
import subtitle.Subtitle;
import subtitle.SubtitleParser;
import text.Cue;

public final class ParserSupport {
    private ParserSupport() {
    }

    public static Subtitle toLegacySubtitle(SubtitleParser parser, byte[] data, int offset, int length) {
        List<CuesWithTiming> list = new ArrayList<>();
        parser.parse(data, offset, length, OutputOptions.allCues(), value -> list.add((CuesWithTiming) value));
        return new Subtitle() {
            @Override
            public List<Cue> getCues(long timeUs) {
                List<Cue> cues = new ArrayList<>();
                for (CuesWithTiming item : list) {
                    boolean unset = item.startTimeUs == -9223372036854775807L;
                    if (unset || (timeUs >= item.startTimeUs && (item.durationUs == -9223372036854775807L || timeUs < item.startTimeUs + item.durationUs))) cues.addAll(item.cues);
                }
                return Collections.unmodifiableList(cues);
            }
        };
    }
}

// Stand-in for the media engine's DVB subtitle parser (library piece): reads display, page and region segments of its page ids; regions are drawn with their fill colour (object pixel data is not drawn).
package dvb;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import core.Consumer;

import subrip.SubripDecoder;

import subtitle.CuesWithTiming;
import subtitle.OutputOptions;
import subtitle.SubtitleParser;

import text.Cue;

public class DvbSubDecoder implements SubtitleParser {
    private static final int[] CLUT = {0x00000000, 0xFFFFFFFF, 0xFF000000, 0xFF7F7F7F};
    private final int pageId, ancillaryId;

    public DvbSubDecoder(List<byte[]> initializationData) {
        ByteBuffer b = ByteBuffer.wrap(initializationData.get(0));
        pageId = b.getShort() & 0xFFFF;
        ancillaryId = b.getShort() & 0xFFFF;
    }

    @Override
    public void parse(byte[] data, int offset, int length, OutputOptions options, Consumer output) {
        ByteBuffer b = ByteBuffer.wrap(data, offset, length);
        b.position(offset + 2);
        int width = 720, height = 576;
        long timeoutUs = SubripDecoder.TIME_UNSET;
        // Page and region state starts empty on every call in this stub. The library parser keeps
        // that state across packets and updates it according to the page state.
        Map<Integer, int[]> positions = new LinkedHashMap<>(), regions = new LinkedHashMap<>();
        while (b.remaining() >= 6 && b.get(b.position()) == 0x0F) {
            b.get();
            int type = b.get() & 0xFF, page = b.getShort() & 0xFFFF, end = (b.getShort() & 0xFFFF) + b.position();
            if (page == pageId || page == ancillaryId) {
                if (type == 0x14) {
                    b.get();
                    width = (b.getShort() & 0xFFFF) + 1;
                    height = (b.getShort() & 0xFFFF) + 1;
                } else if (type == 0x10) {
                    timeoutUs = (b.get() & 0xFF) * 1_000_000L;
                    b.get();
                    while (b.position() + 6 <= end) {
                        int id = b.get() & 0xFF;
                        b.get();
                        positions.put(id, new int[]{b.getShort() & 0xFFFF, b.getShort() & 0xFFFF});
                    }
                } else if (type == 0x11) {
                    int id = b.get() & 0xFF, fill = b.get() & 0x08, w = b.getShort() & 0xFFFF, h = b.getShort() & 0xFFFF;
                    b.get();
                    b.get();
                    b.get();
                    int code = (b.get() & 0x0C) >> 2;
                    // CLUT definition segments (type 0x12) are skipped, so region colours always
                    // come from the fixed default table above. The library parser lets a CLUT
                    // defined in the stream replace those colours.
                    regions.put(id, new int[]{w, h, fill != 0 ? CLUT[code] : 0});
                }
            }
            b.position(end);
        }
        List<Cue> cues = new ArrayList<>();
        for (Map.Entry<Integer, int[]> e : positions.entrySet()) {
            int[] r = regions.get(e.getKey());
            if (r == null) continue;
            Bitmap bitmap = Bitmap.createBitmap(r[0], r[1], Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(r[2]);
            int[] at = e.getValue();
            cues.add(SubripDecoder.cue(null, bitmap, (float) at[0] / width, (float) at[1] / height, (float) r[0] / width, (float) r[1] / height));
        }
        output.accept(new CuesWithTiming(SubripDecoder.TIME_UNSET, timeoutUs, cues));
    }
}

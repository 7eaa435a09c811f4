// Stand-in for the media engine's VobSub parser (library piece): size and palette from the .idx text, then one SPU packet's control block and run-length bitmap.
package vobsub;

import android.graphics.Bitmap;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import core.Consumer;

import subrip.SubripDecoder;

import subtitle.CuesWithTiming;
import subtitle.OutputOptions;
import subtitle.SubtitleParser;

public class VobSubDecoder implements SubtitleParser {
    private final int[] palette = new int[16];
    private int width = 720, height = 576;
    private byte[] d;
    private int nibble;

    public VobSubDecoder(List<byte[]> initializationData) {
        for (String line : new String(initializationData.get(0), StandardCharsets.UTF_8).split("\r?\n")) {
            if (line.startsWith("palette: ")) {
                String[] c = line.substring(9).split(",");
                for (int i = 0; i < Math.min(16, c.length); i++) palette[i] = 0xFF000000 | Integer.parseInt(c[i].trim(), 16);
            } else if (line.startsWith("size: ")) {
                String[] wh = line.substring(6).trim().split("x");
                width = Integer.parseInt(wh[0]);
                height = Integer.parseInt(wh[1]);
            }
        }
    }

    private int u16(int i) {
        return (d[i] & 0xFF) << 8 | d[i + 1] & 0xFF;
    }

    private int nib() {
        int v = d[nibble >> 1] >> ((nibble & 1) == 0 ? 4 : 0) & 0xF;
        nibble++;
        return v;
    }

    @Override
    public void parse(byte[] data, int offset, int length, OutputOptions options, Consumer output) {
        // Reads the packet as given; the real parser first inflates zlib-compressed data.
        d = java.util.Arrays.copyOfRange(data, offset, offset + length);
        int size = u16(0), p = u16(2), x0 = 0, x1 = -1, y0 = 0, y1 = -1, top = 0, bottom = 0;
        int[] colors = new int[4], alpha = new int[4];
        long startUs = 0, endUs = SubripDecoder.TIME_UNSET;
        while (true) {
            long at = u16(p) * 1024L * 1000 / 90;
            int next = u16(p + 2), i = p + 4;
            while (i < size) {
                int cmd = d[i++] & 0xFF;
                if (cmd == 0xFF) break;
                if (cmd == 0x01) startUs = at;
                else if (cmd == 0x02) endUs = at;
                else if (cmd == 0x03 || cmd == 0x04) {
                    int[] to = cmd == 0x03 ? colors : alpha;
                    for (int k = 0; k < 4; k++) to[3 - k] = d[i + k / 2] >> ((k & 1) == 0 ? 4 : 0) & 0xF;
                    i += 2;
                } else if (cmd == 0x05) {
                    x0 = u16(i) >> 4;
                    x1 = u16(i + 1) & 0xFFF;
                    y0 = u16(i + 3) >> 4;
                    y1 = u16(i + 4) & 0xFFF;
                    i += 6;
                } else if (cmd == 0x06) {
                    top = u16(i);
                    bottom = u16(i + 2);
                    i += 4;
                }
            }
            if (next == p) break;
            p = next;
        }
        int w = x1 - x0 + 1, h = y1 - y0 + 1;
        if (w <= 0 || h <= 0) {
            output.accept(new CuesWithTiming(startUs, endUs - startUs, Collections.emptyList()));
            return;
        }
        int[] argb = new int[w * h];
        for (int field = 0; field < 2; field++) {
            nibble = (field == 0 ? top : bottom) * 2;
            for (int y = field; y < h; y += 2) {
                for (int x = 0; x < w; ) {
                    int v = nib();
                    if (v < 0x4) {
                        v = v << 4 | nib();
                        if (v < 0x10) {
                            v = v << 4 | nib();
                            if (v < 0x40) v = v << 4 | nib();
                        }
                    }
                    int run = v >> 2 == 0 ? w - x : Math.min(v >> 2, w - x), c = v & 3;
                    int color = palette[colors[c]] & 0xFFFFFF | alpha[c] * 17 << 24;
                    for (int k = 0; k < run; k++) argb[y * w + x++] = color;
                }
                nibble = (nibble + 1) & ~1;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
        output.accept(new CuesWithTiming(startUs, endUs - startUs, Collections.singletonList(
                SubripDecoder.cue(null, bitmap, (float) x0 / width, (float) y0 / height, (float) w / width, (float) h / height))));
    }
}

// Stand-in for the image library's image header parser (library piece): reads the type from magic bytes and the EXIF orientation of a JPEG.
package com.bumptech.glide.load;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import memory.ArrayPool;

public class ImageHeaderParser {
    public enum ImageType { GIF, JPEG, PNG_A, PNG, WEBP, UNKNOWN }

    public ImageType getType(InputStream is) throws IOException {
        byte[] h = new byte[26];
        int n = is.readNBytes(h, 0, h.length);
        if (n >= 2 && (h[0] & 0xFF) == 0xFF && (h[1] & 0xFF) == 0xD8) return ImageType.JPEG;
        String s = new String(h, 0, n, "ISO-8859-1");
        if (s.startsWith("GIF8")) return ImageType.GIF;
        if (s.startsWith("\u0089PNG") && n == 26) return h[25] >= 3 ? ImageType.PNG_A : ImageType.PNG;
        // Every RIFF/WEBP file is reported as plain WEBP; Glide's parser also reads the VP8 chunk
        // header to report WebP with alpha or animation.
        if (s.startsWith("RIFF") && s.startsWith("WEBP", 8)) return ImageType.WEBP;
        return ImageType.UNKNOWN;
    }

    public int getOrientation(InputStream is, ArrayPool pool) throws IOException {
        DataInputStream in = new DataInputStream(is);
        try {
            if (in.readUnsignedShort() != 0xFFD8) return -1;
            while (in.readUnsignedByte() == 0xFF) {
                int marker = in.readUnsignedByte(), len = in.readUnsignedShort() - 2;
                if (marker == 0xDA || marker == 0xD9) return -1;
                byte[] seg = pool.get(len);
                try {
                    in.readFully(seg, 0, len);
                    if (marker != 0xE1 || len < 14 || !new String(seg, 0, 4, "ISO-8859-1").equals("Exif")) continue;
                    ByteBuffer b = ByteBuffer.wrap(seg, 6, len - 6).slice();
                    b.order(b.getShort(0) == 0x4949 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
                    int ifd = b.getInt(4), count = b.getShort(ifd) & 0xFFFF;
                    for (int i = 0; i < count; i++) {
                        int e = ifd + 2 + 12 * i;
                        if ((b.getShort(e) & 0xFFFF) == 0x0112) return b.getShort(e + 8) & 0xFFFF;
                    }
                    return -1;
                } finally {
                    pool.put(seg);
                }
            }
            return -1;
        } catch (EOFException e) {
            return -1;
        }
    }
}

/*
 * Checks a file's MD5 digest against an expected hex string.
 */
package hash;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import com.bumptech.glide.BaseDao;

public final class Checksum {
    private Checksum() {
    }

    public static boolean matches(String path, String md5) {
        File file = BaseDao.jarFile(path);
        // A missing file returns false before any hashing, and the comparison ignores case, so an
        // uppercase expected digest still matches.
        return file.exists() && md5(file).equalsIgnoreCase(md5);
    }

    public static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            // Data is hashed 8192 bytes at a time until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) digest.update(buffer, 0, n);
            StringBuilder sb = new StringBuilder();
            // Each byte becomes two lowercase hex digits, giving 32 characters for the 16-byte
            // digest.
            for (byte b : digest.digest()) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}

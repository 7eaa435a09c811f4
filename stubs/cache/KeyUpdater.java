// Stand-in for the image library's option cache-key updater (library piece).
package cache;

import java.security.MessageDigest;

public interface KeyUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}

// Stand-in for the media engine's pooled message-digest holder (library piece), written from its callers.
package pool;

import java.security.MessageDigest;

public class DigestContainer {
    public final MessageDigest digest;

    public DigestContainer(MessageDigest digest) {
        this.digest = digest;
    }
}

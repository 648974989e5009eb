/*
 * Callback that writes one option's key bytes and its value into a MessageDigest, called from
 * Options.b.
 */
package app.options;

import java.security.MessageDigest;

public interface DigestUpdater {
    void update(byte[] keyBytes, Object obj, MessageDigest messageDigest);
}

/*
 * Keeps one shared MD5 digest: callers feed bytes with updateMD5, then finishMD5 reads the result
 * and resets the digest for the next round.
 */
package io.zennenex.srvgen;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Coder {
    private static final MessageDigest MD5;

    static {
        try {
            MD5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 provider makes class loading fail, so MD5 is never left unset.
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void updateMD5(byte[] bytes) {
        MD5.update(bytes);
    }

    /** The MD5 of all fed since the last call. */
    public static byte[] finishMD5() {
        return MD5.digest();
    }
}

/*
 * Converts bytes to standard Base64 text and back, reporting malformed text as an IOException.
 */
package io.zennenex.srvgen;

import java.io.IOException;
import java.util.Base64;

public class Base64Coder {
    public static String base64Encoder(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    public static byte[] base64Decoder(String text) throws IOException {
        try {
            return Base64.getDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            // Callers then handle one checked exception instead of the unchecked one.
            throw new IOException(e);
        }
    }
}

/*
 * Checks generated server keys against a digest computed here from MAC addresses, gathered through
 * java.net or from sysfs without loopback. The expected key is the MD5 of the MACs in unsigned
 * ascending order, followed by five bytes that each XOR two digest bytes. Further tests check that
 * decoding rejects non-Base64 text and that interfaces sort by unsigned MAC.
 */
package io.zennenex.srvgen;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.*;
import org.junit.Test;

public class ServerKeyGeneratorTest {
    private static void assertKeyOf(List<byte[]> macs, String key) throws Exception {
        // Sorting first makes the digest independent of the order interfaces are listed in.
        macs.sort(Arrays::compareUnsigned);
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        macs.forEach(md5::update);
        byte[] expected = Arrays.copyOf(md5.digest(), 21);
        for (int i = 0; i < 5; i++) {
            // At i=0, byte 16 is digest[0] XOR digest[5]; at i=4, byte 20 is digest[4] XOR
            // digest[1].
            expected[16 + i] = (byte) (expected[i] ^ expected[5 - i]);
        }
        assertArrayEquals(expected, ServerKeyGenerator.decodeServerKey(key));
    }

    @Test
    public void mainKeyIsMd5OfSortedMacs() throws Exception {
        List<byte[]> macs = new ArrayList<>();
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (ni.getHardwareAddress() != null) {
                macs.add(ni.getHardwareAddress());
            }
        }
        assertKeyOf(macs, ServerKeyGenerator.generateServerKey());
    }

    @Test
    public void nativeKeyIsMd5OfSysfsMacsBesideLoopback() throws Exception {
        List<byte[]> macs = new ArrayList<>();
        for (File dir : new File("/sys/class/net").listFiles()) {
            // Loopback is dropped by its name here, whereas the native reader drops all-zero
            // addresses.
            if (!dir.getName().equals("lo")) {
                macs.add(HexFormat.ofDelimiter(":").parseHex(Files.readString(dir.toPath().resolve("address")).trim()));
            }
        }
        assertKeyOf(macs, ServerKeyGenerator.generateServerKey(true));
    }

    @Test(expected = IOException.class)
    public void decodeRefusesTextThatIsNotBase64() throws IOException {
        ServerKeyGenerator.decodeServerKey("not a key!");
    }

    @Test
    public void interfacesSortByMacAscendingWhateverTheirOrder() {
        NetworkInterfaceInfo low = new NetworkInterfaceInfo(new byte[] {0x7f});
        NetworkInterfaceInfo high = new NetworkInterfaceInfo(new byte[] {(byte) 0xff});
        // Listed high first, so sorting has to reorder them.
        Object[] listed = {high, low};
        Arrays.sort(listed);
        assertArrayEquals(new Object[] {low, high}, listed);
    }
}

package io.zennenex.srvgen;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.util.Arrays;
import java.util.List;

public class ServerKeyGenerator {
    public static void main(String[] args) {
        String serverKey = generateServerKey();
        System.out.println(serverKey);
    }

    public static String generateServerKey() {
        return generateServerKey(false);
    }

    /**
     * generate the server key of given machine.
     *
     * @param useNative whether to use the native API to retrieve the network interfaces (true/false)
     * @return if success, return the server key; otherwise, return null
     */
    public static String generateServerKey(boolean useNative) {
        byte[] hashKey = null;
        try {
            hashKey = generateHashKey(useNative);
        } catch (SocketException e) {
            System.out.println("SocketException happened when generate server key.");
            return null;
        } catch (UnsupportedEncodingException e) {
            System.out.println("UnsupportedEncodingException happened when generate server key.");
            return null;
        }
        // Null here means no network interfaces were found.
        if (hashKey == null) {
            return null;
        }

        String result = Base64Coder.base64Encoder(hashKey);
        // Newlines from the encoder are stripped so the key stays on one line.
        result = result.replace("\n", "");
        return result;
    }


    /**
     * Decode the given base64 server key into bytes
     *
     * @param serverKey The server key to decode
     * @return the decoded bytes of the given key.
     * @throws IOException if the given key cannot be decoded.
     */
    public static byte[] decodeServerKey(String serverKey) throws IOException {
        return Base64Coder.base64Decoder(serverKey);
    }

    private static byte[] generateHashKey(boolean useNative) throws SocketException, UnsupportedEncodingException {
        List<NetworkInterfaceInfo> netList;
        if (useNative) {
            netList = NativeGetHardWareInfo.getNetWorkInterfaces();
        } else {
            netList = GetHardWareInfo.getNetWorkInterfaces();
        }
        // A null or empty interface list gives no key.
        if (netList != null && netList.size() > 0) {
            //sort the netList to make calc sum stable
            //NOTE: This is ESSENTIAL
            Object[] netArray = netList.toArray();
            // Arrays.sort on Object[] needs NetworkInterfaceInfo to be Comparable, or it throws
            // ClassCastException.
            Arrays.sort(netArray);

            for (Object netMac : netArray) {
                MD5Coder.updateMD5(((NetworkInterfaceInfo) netMac).getMacAddrBytes());
            }
            byte[] md5 = MD5Coder.finishMD5();
            int lengthOfMD5 = md5.length;
            byte[] md5sum = new byte[lengthOfMD5 + 5];
            System.arraycopy(md5, 0, md5sum, 0, lengthOfMD5);

            for (int i = lengthOfMD5; i < md5sum.length; i++) {
                // Each extra byte starts at zero, so += just stores the XOR, narrowed to a byte.
                // With a 16-byte digest, md5sum has 21 bytes, and byte 16 becomes md5sum[0] ^
                // md5sum[5] while byte 20 becomes md5sum[4] ^ md5sum[1].
                md5sum[i] += md5sum[(i % lengthOfMD5)] ^ md5sum[((md5sum.length - i) % lengthOfMD5)];
            }
            return md5sum;
        }
        return null;
    }
}

/*
 * Reads each interface's address file under sysfs, parses its colon-separated hex into bytes and
 * wraps the result as NetworkInterfaceInfo, in directory listing order.
 */
package io.zennenex.srvgen;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;

/** The network interfaces in Linux's /sys/class/net; null elsewhere. */
public class NativeGetHardWareInfo {
    public static List<NetworkInterfaceInfo> getNetWorkInterfaces() {
        File[] dirs = new File("/sys/class/net").listFiles();
        // listFiles gives null when the directory is missing or unreadable, and returning null,
        // unlike an empty list, keeps that case apart.
        if (dirs == null) {
            return null;
        }
        List<NetworkInterfaceInfo> list = new ArrayList<>();
        for (File dir : dirs) {
            // A missing or unparsable address file skips only that interface.
            try {
                // trim drops the trailing newline, so "0a:1b:2c:3d:4e:5f\n" parses to six bytes.
                byte[] mac = HexFormat.ofDelimiter(":").parseHex(Files.readString(new File(dir, "address").toPath()).trim());
                // leaves out loopback's all-zero address
                if (!Arrays.equals(mac, new byte[mac.length])) {
                    list.add(new NetworkInterfaceInfo(mac));
                }
            } catch (IOException | IllegalArgumentException e) {
                // no hardware address
            }
        }
        return list;
    }
}

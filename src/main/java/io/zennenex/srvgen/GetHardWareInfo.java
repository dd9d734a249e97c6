/*
 * Gathers the machine's hardware addresses through java.net and wraps each as a
 * NetworkInterfaceInfo, in the order the enumeration yields them, unsorted.
 */
package io.zennenex.srvgen;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The network interfaces that java.net lists with a hardware address. */
public class GetHardWareInfo {
    public static List<NetworkInterfaceInfo> getNetWorkInterfaces() throws SocketException {
        List<NetworkInterfaceInfo> list = new ArrayList<>();
        // Collections.list copies the enumeration so it can drive a for-each loop.
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            byte[] mac = ni.getHardwareAddress();
            // getHardwareAddress gives null when an interface has no address or it cannot be read.
            if (mac != null) {
                list.add(new NetworkInterfaceInfo(mac));
            }
        }
        return list;
    }
}

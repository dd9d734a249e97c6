/*
 * Holds one interface's hardware address so interfaces can be sorted into a fixed MAC order.
 */
package io.zennenex.srvgen;

import java.util.Arrays;

/** A network interface, ordered by MAC address. */
public class NetworkInterfaceInfo implements Comparable<NetworkInterfaceInfo> {
    private final byte[] macAddr;

    public NetworkInterfaceInfo(byte[] macAddr) {
        this.macAddr = macAddr;
    }

    public byte[] getMacAddrBytes() {
        return macAddr;
    }

    @Override
    public int compareTo(NetworkInterfaceInfo other) {
        // Bytes compare unsigned, so 0xff sorts after 0x7f; a prefix sorts first.
        return Arrays.compareUnsigned(macAddr, other.macAddr);
    }
}

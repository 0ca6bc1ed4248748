/*
 * Static helpers that convert integers to big-endian byte arrays, read 16-bit values, and turn
 * zero-terminated byte buffers into strings.
 */
package com.galririx.cloudgamesdk.util;

public class ByteUtils {
    /**
     * Reads only the first two bytes, high byte first; e.g. {0x01, 0x02} gives 258.
     */
    static public int readUInt16(byte[] bits) {
            return ((bits[0] & 0xFF) << 8) |
                    (bits[1] & 0xFF);
    }

    static public String bytesToString(byte[] bytes, int count) {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        // Stops at count or at the first zero byte; each byte becomes the char of its unsigned
        // value.
        while (index < count && bytes[index] != 0) {
            sb.append(String.format("%c", bytes[index] & 0xFF));
            index++;
        }
        return sb.toString();
    }

    static public byte[] intToBytes(int a){
        byte[] arr = new byte[4];
        arr[3] = (byte)(a & 0xff);
        arr[2] = (byte)((a >> 8) & 0xff);
        arr[1] = (byte)((a >> 16) & 0xff);
        arr[0] = (byte)((a >> 24) & 0xff);
        return arr;
    }

    static public byte[] shortToBytes(short a){
        byte[] arr = new byte[2];
        arr[1] = (byte)(a & 0xff);
        arr[0] = (byte)((a >> 8) & 0xff);
        return arr;
    }
}

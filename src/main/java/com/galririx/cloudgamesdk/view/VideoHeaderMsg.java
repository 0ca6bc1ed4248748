/*
 * Serializes video stream parameters into a fixed 14-byte record: two single bytes, a 16-bit codec
 * id, 32-bit width and height, and a 16-bit frame rate.
 */
package com.galririx.cloudgamesdk.view;

import com.galririx.cloudgamesdk.util.ByteUtils;

public class VideoHeaderMsg {
    public byte kind;
    public byte flags;
    public short codecId;
    public int width;
    public int height;
    public short frameRate;

    /**
     * Offsets 2, 4, 8 and 12 assume ByteUtils gives two bytes per short and four per int, which
     * adds up to 2 + 2 + 4 + 4 + 2 = 14. Moving a field means shifting every later offset and
     * getSize.
     */
    public byte[] toBytes() {
        byte[] data = new byte[getSize()];
        data[0] = this.kind;
        data[1] = this.flags;
        byte[] sh = ByteUtils.shortToBytes(this.codecId);
        System.arraycopy(sh, 0, data, 2, sh.length);
        byte[] ih = ByteUtils.intToBytes(this.width);
        System.arraycopy(ih, 0, data, 4, ih.length);
        ih = ByteUtils.intToBytes(this.height);
        System.arraycopy(ih, 0, data, 8, ih.length);
        sh = ByteUtils.shortToBytes(this.frameRate);
        System.arraycopy(sh, 0, data, 12, sh.length);
        return data;
    }

    public int getSize() {
        return 14;
    }
}

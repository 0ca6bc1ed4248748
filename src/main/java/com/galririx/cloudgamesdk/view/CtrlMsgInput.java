/*
 * Packs one controller input state into a fixed 24-byte array at hard-coded offsets: two single
 * bytes at the start, ten 16-bit values in the middle and two single bytes at the end.
 */
package com.galririx.cloudgamesdk.view;

import com.galririx.cloudgamesdk.util.ByteUtils;

public class CtrlMsgInput {
    public byte msgType;
    public byte flags;
    public short xAxis;
    public short yAxis;
    public short zAxis;
    public short rxAxis;
    public short ryAxis;
    public short rzAxis;
    public short slider1;
    public short slider2;
    public short hat;
    public short buttons;
    public byte reserved1;
    public byte reserved2;

    /**
     * Fields are written in declaration order, with the short offsets stepping by two from 2 to
     * 20. Each short therefore must come back from ByteUtils.shortToBytes as exactly two bytes,
     * giving 2 + 10×2 + 2 = 24. Moving or resizing a field means shifting every later offset.
     */
    public byte[] toBytes() {
        byte[] data = new byte[getSize()];
        data[0] = this.msgType;
        data[1] = this.flags;
        byte[] sh = ByteUtils.shortToBytes(this.xAxis);
        System.arraycopy(sh, 0, data, 2, sh.length);
        sh = ByteUtils.shortToBytes(this.yAxis);
        System.arraycopy(sh, 0, data, 4, sh.length);
        sh = ByteUtils.shortToBytes(this.zAxis);
        System.arraycopy(sh, 0, data, 6, sh.length);
        sh = ByteUtils.shortToBytes(this.rxAxis);
        System.arraycopy(sh, 0, data, 8, sh.length);
        sh = ByteUtils.shortToBytes(this.ryAxis);
        System.arraycopy(sh, 0, data, 10, sh.length);
        sh = ByteUtils.shortToBytes(this.rzAxis);
        System.arraycopy(sh, 0, data, 12, sh.length);
        sh = ByteUtils.shortToBytes(this.slider1);
        System.arraycopy(sh, 0, data, 14, sh.length);
        sh = ByteUtils.shortToBytes(this.slider2);
        System.arraycopy(sh, 0, data, 16, sh.length);
        sh = ByteUtils.shortToBytes(this.hat);
        System.arraycopy(sh, 0, data, 18, sh.length);
        sh = ByteUtils.shortToBytes(this.buttons);
        System.arraycopy(sh, 0, data, 20, sh.length);
        data[22] = this.reserved1;
        data[23] = this.reserved2;
        return data;
    }

    /**
     * Must equal the highest index written in toBytes plus one (23 + 1). A smaller value makes the
     * array writes throw ArrayIndexOutOfBoundsException.
     */
    public int getSize() {
        return 24;
    }
}

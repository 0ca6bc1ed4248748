/*
 * Serializes one mouse event into a fixed 12-byte record: four single-byte fields, then absolute
 * and relative coordinates as 16-bit values. StreamMessage places this record after its video
 * header.
 */
package com.galririx.cloudgamesdk.view;

import com.galririx.cloudgamesdk.util.ByteUtils;

public class CtrlMsgMouse {
    public byte pressed;
    public byte button;
    public byte state;
    public byte relative;
    public short mouseX;
    public short mouseY;
    public short relX;
    public short relY;

    /**
     * Bytes 0–3 hold pressed, button, state and relative, and bytes 4–11 hold mouseX, mouseY, relX
     * and relY at two bytes each. Coordinates are shorts, so callers must fit positions into the
     * short range before assigning them.
     */
    public byte[] toBytes() {
        byte[] data = new byte[getSize()];
        data[0] = this.pressed;
        data[1] = this.button;
        data[2] = this.state;
        data[3] = this.relative;
        byte[] sh = ByteUtils.shortToBytes(this.mouseX);
        System.arraycopy(sh, 0, data, 4, sh.length);
        sh = ByteUtils.shortToBytes(this.mouseY);
        System.arraycopy(sh, 0, data, 6, sh.length);
        sh = ByteUtils.shortToBytes(this.relX);
        System.arraycopy(sh, 0, data, 8, sh.length);
        sh = ByteUtils.shortToBytes(this.relY);
        System.arraycopy(sh, 0, data, 10, sh.length);
        return data;
    }

    /**
     * Sizes the array in toBytes and tells StreamMessage how many bytes to copy and reserve: 4 +
     * 4×2 = 12.
     */
    public int getSize() {
        return 12;
    }

    /**
     * Debug text only; the labels use lowercase spellings that differ from the field names.
     */
    @Override
    public String toString() {
        return "CtrlMsgMouse{" +
                "pressed=" + this.pressed +
                ", button=" + this.button +
                ", state=" + this.state +
                ", relative=" + this.relative +
                ", mousex=" + this.mouseX +
                ", mousey=" + this.mouseY +
                ", relx=" + this.relX +
                ", rely=" + this.relY +
                '}';
    }
}

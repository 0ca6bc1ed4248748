/*
 * Frames a message as a 4-byte prefix (a 16-bit length, a type byte and a flags byte) followed by
 * a VideoHeaderMsg record and a CtrlMsgMouse record. That gives 4 + 14 + 12 = 30 bytes. Both
 * nested records are created with the object and serialized on each call, so every frame carries
 * both sections.
 */
package com.galririx.cloudgamesdk.view;

import com.galririx.cloudgamesdk.util.ByteUtils;

public class StreamMessage {
    /**
     * toBytesWithLength overwrites this with the computed size, while toBytes writes whatever
     * value it currently holds.
     */
    public short length;
    public byte msgType;
    public byte msgFlags;
    public VideoHeaderMsg videoMsg = new VideoHeaderMsg();
    public CtrlMsgMouse mouseMsg = new CtrlMsgMouse();

    /**
     * Sets length to computeSize() before writing it, so the prefix counts every byte including
     * itself, which is 30 with the current records. The field keeps that value, so a later toBytes
     * call emits the same length.
     */
    public byte[] toBytesWithLength() {
        byte[] payload = new byte[computeSize()];
        this.length = (short) payload.length;
        byte[] lenBytes = ByteUtils.shortToBytes(this.length);
        System.arraycopy(lenBytes, 0, payload, 0, lenBytes.length);
        payload[2] = this.msgType;
        payload[3] = this.msgFlags;
        int offset = 4;

        byte[] videoBytes = this.videoMsg.toBytes();
        // Copies getSize() bytes rather than videoBytes.length, so each record's getSize must
        // match what its toBytes produces.
        System.arraycopy(videoBytes, 0, payload, offset, this.videoMsg.getSize());
        offset += this.videoMsg.getSize();

        byte[] mouseBytes = this.mouseMsg.toBytes();
        System.arraycopy(mouseBytes, 0, payload, offset, this.mouseMsg.getSize());
        return payload;
    }

    /**
     * Same layout as toBytesWithLength, except that the length prefix comes from the field as it
     * stands; if nothing set it, the default 0 is written.
     */
    public byte[] toBytes() {
        byte[] payload = new byte[computeSize()];
        byte[] lenBytes = ByteUtils.shortToBytes(this.length);
        System.arraycopy(lenBytes, 0, payload, 0, lenBytes.length);
        payload[2] = this.msgType;
        payload[3] = this.msgFlags;
        int offset = 4;

        byte[] videoBytes = this.videoMsg.toBytes();
        System.arraycopy(videoBytes, 0, payload, offset, this.videoMsg.getSize());
        offset += this.videoMsg.getSize();

        byte[] mouseBytes = this.mouseMsg.toBytes();
        System.arraycopy(mouseBytes, 0, payload, offset, this.mouseMsg.getSize());
        return payload;
    }

    /**
     * The leading 4 covers the two length bytes plus the type and flags bytes.
     */
    public int computeSize() {
        return 4 + this.videoMsg.getSize() + this.mouseMsg.getSize();
    }

    public enum CursorType {
        STREAM_CURSOR_ARROW,
        STREAM_CURSOR_IBEAM,
        STREAM_CURSOR_WAIT,
        STREAM_CURSOR_CROSS,
        STREAM_CURSOR_SIZENWSE,
        STREAM_CURSOR_SIZENESW,
        STREAM_CURSOR_SIZEWE,
        STREAM_CURSOR_SIZENS,
        STREAM_CURSOR_SIZEALL,
        STREAM_CURSOR_NO,
        STREAM_CURSOR_HAND,
        STREAM_CURSOR_APPSTARTING,
        STREAM_CURSOR_HELP,
        STREAM_CURSOR_UPARROW,
        STREAM_CURSOR_APPLICATION,
        STREAM_CURSOR_ASTERISK,
        STREAM_CURSOR_EXCLAMATION,
        STREAM_CURSOR_IDI_HAND,
        STREAM_CURSOR_QUESTION,
        STREAM_CURSOR_WINLOGO,
        STREAM_CURSOR_DISABLE,
        STREAM_CURSOR_CUSTOM,
        STREAM_CURSOR_HIDE,
        STREAM_CURSOR_SHOW,
        STREAM_CURSOR_NULL
    }
}

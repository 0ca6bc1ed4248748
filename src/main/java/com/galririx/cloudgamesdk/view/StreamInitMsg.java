/*
 * Builds a 192-byte header that holds three strings at fixed positions: name at byte 0, token at
 * 64 and payload at 128. The static tags are shared string constants.
 */
package com.galririx.cloudgamesdk.view;

public class StreamInitMsg {
    public static String controlTag = "StreamingControlV01";
    public static String videoTag = "StreamingVideoV01";
    public static String audioTag = "StreamingAudioV01";
    public static short headerSize = 192;
    public static short fieldOffset = 64;
    public static short fieldSpacing = 64;
    public String name;
    public String token;
    public String payload;

    public StreamInitMsg(String token, String name, String payload) {
        this.name = name;
        this.token = token;
        this.payload = payload;
    }

    /**
     * Each string is encoded with the platform default charset and copied without a terminator, so
     * the zeros left after it pad its 64-byte slot. Each encoded string must fit its slot: a
     * longer one spills into the next field, and the payload cannot pass byte 192 without an
     * exception.
     */
    public byte[] toBytes() {
        byte[] data = new byte[headerSize];
        for (int i = 0; i < headerSize; ++i) {
            data[i] = 0;
        }

        byte[] nameBytes = this.name.getBytes();
        byte[] tokenBytes = this.token.getBytes();
        byte[] payloadBytes = this.payload.getBytes();

        System.arraycopy(nameBytes, 0, data, 0, nameBytes.length);
        System.arraycopy(tokenBytes, 0, data, fieldOffset, tokenBytes.length);
        System.arraycopy(payloadBytes, 0, data, fieldOffset + fieldSpacing, payloadBytes.length);
        return data;
    }
}

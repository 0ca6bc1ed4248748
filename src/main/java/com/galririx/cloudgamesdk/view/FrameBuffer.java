/*
 * Holds one received video frame: payload bytes, valid byte count and timestamp.
 */
package com.galririx.cloudgamesdk.view;

public class FrameBuffer {
    public byte  [] data;
    public int length;
    public int timestamp = 0;
}

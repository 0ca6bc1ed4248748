/*
 * Declares the native functions of the srt-jni library, which the static block loads when the
 * class is first initialized, so a missing library fails there with an UnsatisfiedLinkError.
 * Startup and cleanup are static; open, close, statistics, send and each receive variant are
 * instance methods that return an int from native code.
 */
package com.galririx.cloudgamesdk.view;

public class SrtJni {

    public int socket = 0;

    static {
        System.loadLibrary("srt-jni");
    }

    // 原生函数声明
    public static native int srtStartup();
    public static native int srtCleanup();

    public native int srtOpen(String domain, int port, int peer_latency, int rcv_buf, int recv_timeout);
    public native int srtClose();
    public native int srtBstats(int[] arr_stats, float[] arr_fstats);
    public native int srtSend(byte[] buffer, int len);


    public native int srtRecv(byte[] buffer, int len, int time_out);
    public native int srtRecvEpoll(byte[] buffer, int len, int time_out, int error_msec);


    public native int srtLiveRecv(byte[] buffer, int len, int time_out);
    public native int srtLiveRecvEpoll(byte[] buffer, int len, int time_out, int error_msec);

    public native int srtLiveRecvFrame(byte[] buffer, int len, int[] framelen);
    public native int srtRecvFrame(byte[] buffer, int len, int[] framelen);
}

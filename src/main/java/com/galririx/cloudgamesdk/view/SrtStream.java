/*
 * Holds the settings and state shared by SRT stream subclasses: stream mode, access token,
 * reconnect flag, listener and the ready, paused and failed task flags. Subclasses such as
 * SrtAudioStream read these fields inside their connect and receive loops. resolveHost turns a
 * host name into an address string.
 */
package com.galririx.cloudgamesdk.view;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * 视频流、音频流和控制流共用的 SRT 连接状态：流类型、访问令牌、重连标志、任务运行标志和事件监听。
 * RemoteDesktopView 在 setParameter 中设置参数，connect/stop 中用 setRunning 开关断线重连。
 */
public class SrtStream {

    /* srtOpen 的最后一个参数（SrtJni 中名为 recv_timeout，毫秒） */
    public static int bitrate = 5000;

    /**
     * Null means events are dropped; callers check for null before each call.
     */
    public Listener listener = null;
    /* 流类型：0 用 srtRecv 系列，1 用 srtLiveRecv 系列 */
    public int mode = 0;
    /* 访问令牌，随握手包发送 */
    public String streamName = null;
    /* 连接的是安卓设备 */
    public boolean aac = false;
    /**
     * volatile because stop clears it on one thread while the receive loop polls it on another.
     */
    public volatile boolean connected = false;
    /* 断线后重连 */
    public volatile boolean reconnect = false;
    /* 只有首次连接失败才报告事件 1 */
    public boolean firstConnect = true;
    /* 接收、解码、输出任务运行中，各任务退出时清除 */
    private volatile boolean ready = false, paused = false, failed = false;

    /**
     * onStopped 在流握手成功、开始接收时调用；onEvent 报告错误码（1 连接失败，2 握手失败，3 断线，5 令牌错误，6 控制流断线）
     */
    public interface Listener {
        void onStopped(SrtStream stream);

        void onEvent(SrtStream stream, int errorCode);
    }

    public void setStreamListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Only sets reconnect; it neither opens nor closes a connection.
     */
    public void setRunning(boolean running) {
        reconnect = running;
    }

    public void setStreamType(int streamType) {
        mode = streamType;
    }

    public void setAccessToken(String token) {
        streamName = token;
    }

    public void setConnectAndroid(boolean connectAndroid) {
        aac = connectAndroid;
    }

    public void setReady(boolean ready) { this.ready = ready; }
    public boolean isReady() { return ready; }
    public void setPaused(boolean paused) { this.paused = paused; }
    public boolean isPaused() { return paused; }
    public void setFailed(boolean failed) { this.failed = failed; }
    public boolean isFailed() { return failed; }

    /* 域名解析为 IP，失败返回 null */
    public String resolveHost(String host) {
        try {
            // A literal IP comes back unchanged; a host name may block for a DNS lookup.
            return InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException e) {
            // A null here makes SrtAudioStream.connect skip srtOpen and report event 1.
            return null;
        }
    }
}

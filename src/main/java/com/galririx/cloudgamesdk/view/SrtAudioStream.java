/*
 * Receives audio frames over SRT, feeds them to an AudioPaly player, and writes the playback
 * position into the shared StatisticsData. The call order is prepare, then setAddress and
 * setStreamId, then startStream. startStream connects, starts the player, sets ready and starts a
 * thread with TaskRunnable. drain handshakes and plays frames until connected clears, then clears
 * ready. stop waits for ready to drop before stopping the player.
 */
package com.galririx.cloudgamesdk.view;

import android.util.Log;

/**
 * 音频流：经 SRT 接收音频帧交给 AudioPaly（原生库 audioPlay）解码播放。prepare 后 setAddress，startStream 连接，
 * 接收任务（TaskRunnable）握手后收帧直到 connected 清除，stop 关闭连接并等任务结束。
 */
public class SrtAudioStream extends SrtStream implements AudioPaly.PlayerCallBack {
    private final String TAG = SrtAudioStream.class.getName();

    private SrtJni srt;
    private AudioPaly player;
    private String host;
    private int port;
    private String streamId = "";
    private final StatisticsData statistics;

    public SrtAudioStream(StatisticsData statistics) {
        this.statistics = statistics;
    }

    /**
     * Static entry into the private drain loop for code outside this class.
     */
    public static void triggerDrain(SrtAudioStream stream) {
        stream.drain();
    }

    public void prepare() {
        // Resets the flags so a reused object carries no reconnect request from an earlier
        // session.
        connected = false;
        reconnect = false;
        srt = new SrtJni();
        player = new AudioPaly(this);
    }

    public void setStreamId(String id) {
        streamId = id;
    }

    public void setAddress(String ip, int port) {
        host = ip;
        this.port = port;
    }

    @Override
    public void onPlayProgress(int pts) {
        statistics.aTime = pts;
    }

    public boolean startStream() {
        // connected also gates the drain loop, so it is set before the receive thread exists.
        connected = connect();
        if (!connected) {
            return false;
        }
        player.start();
        // ready is set before the thread starts, so a stop that follows at once still waits for
        // drain.
        setReady(true);
        new Thread(new TaskRunnable(this)).start();
        return true;
    }

    public void stop() {
        reconnect = false;
        // Clearing reconnect first keeps drain from reopening the link while stop waits. srtClose
        // runs only when a connection was open.
        boolean wasConnected = connected;
        connected = false;
        if (wasConnected) {
            srt.srtClose();
        }
        // Returns once drain clears ready. After a failed startStream, ready was never set, so the
        // loop exits at once.
        while (isReady()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        player.stop();
    }

    /**
     * Resolves the host, then opens with the stream mode, payload size 1400 and bitrate. Event 1
     * fires when resolution fails, or when an open fails while firstConnect is still true. Trace:
     * fail, fail, success reports the first two failures; after that success, firstConnect stays
     * false, so later open failures are silent.
     */
    private boolean connect() {
        String ip = resolveHost(host);
        boolean ok = ip != null && srt.srtOpen(ip, port, mode, 1400, bitrate) == 0;
        if (!ok && listener != null && (ip == null || firstConnect)) {
            listener.onEvent(this, 1);
        }
        Log.i(TAG, "connect " + host + ":" + port + (ok ? " OK" : " ERROR"));
        firstConnect = firstConnect && !ok;
        return ok;
    }

    // 发送握手请求并等待 headerSize 字节的应答，失败报告事件 2
    private boolean handshake() {
        // The request buffer is reused for the reply. Mode 1 reads up to 1400 bytes, other modes
        // exactly headerSize, both with a 5000 timeout; only a reply of headerSize bytes counts as
        // success.
        byte[] buf = new StreamInitMsg(StreamInitMsg.audioTag, streamId, streamName).toBytes();
        srt.srtSend(buf, buf.length);
        int len = (mode == 1) ? srt.srtLiveRecvEpoll(buf, 0, 1400, 5000) : srt.srtRecvEpoll(buf, 0, StreamInitMsg.headerSize, 5000);
        if (len != StreamInitMsg.headerSize && listener != null) {
            listener.onEvent(this, 2);
        }
        return len == StreamInitMsg.headerSize;
    }

    // 握手后循环收帧交给播放器；断线报告事件 3，允许重连时关闭重连（无间隔重试）并重新握手
    private void drain() {
        // Each received frame must fit in this 64 KiB buffer. value goes to the native receive
        // call and is not read here.
        byte[] frame = new byte[64 * 1024];
        int[] value = {0, 0};
        boolean receiving = handshake();
        while (receiving && connected) {
            int len = (mode == 1) ? srt.srtLiveRecvFrame(frame, frame.length, value) : srt.srtRecvFrame(frame, frame.length, value);
            // Only a positive length is played; zero or a negative result is treated as a dropped
            // connection.
            if (len > 0) {
                player.play(frame, len);
                continue;
            }
            // Checking connected keeps a disconnect caused by stop from being reported as event 3.
            if (listener != null && connected) {
                listener.onEvent(this, 3);
            }
            receiving = false;
            // Retries close, connect and handshake back to back while reconnect holds; stop clears
            // reconnect, which ends the retries.
            while (reconnect && !receiving) {
                srt.srtClose();
                receiving = connect() && handshake();
            }
        }
        // Clearing ready is what lets stop return.
        setReady(false);
    }
}

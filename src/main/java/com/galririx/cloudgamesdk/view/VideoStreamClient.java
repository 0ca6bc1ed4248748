/*
 * Receives a video stream over SRT, queues frames in a FrameBufferPool and decodes them with
 * MediaCodec onto a Surface, using three threads. init creates the native binding and the pool,
 * and start2 connects and launches VideoReceiveTask, which exchanges handshake packets, calls
 * startDecoding and then fills pool slots. VideoDecodeTask copies queued frames into codec input
 * buffers, and VideoOutputTask renders decoded buffers while gathering statistics and prompting
 * the sink when output stalls. The threads share connected, reconnect, lastInputTime, the decoder
 * field and the inherited ready, paused and failed flags. Those flags mark each thread as running,
 * so stopStreaming can wait for all of them to exit. The surface and sink must be set before
 * start2.
 */
package com.galririx.cloudgamesdk.view;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.util.text.TextHelper;
import com.galririx.cloudgamesdk.util.ByteUtils;
import com.galririx.cloudgamesdk.util.Logger;
import com.galririx.cloudgamesdk.util.NoopLogger;

import java.nio.ByteBuffer;

public class VideoStreamClient extends SrtStream {
    private final String TAG = VideoStreamClient.class.getName();

    private SrtJni srt;
    private Surface surface;
    private String uuid = "";
    private SurfaceHolder surfaceHolder;
    /**
     * Overwritten by the handshake reply in VideoReceiveTask before startDecoding runs.
     */
    private String videoEncodeFormat = "H264";
    /**
     * Default endpoint until setAddress replaces it; it may be a host name, which connect
     * resolves.
     */
    private String serverIp = "192.168.137.246";
    private int serverPort = 8554;

    private CloudGameController sink = null;// callback and data src
    private FrameBufferPool frameBufferPool;// vFrameBufferPool
    private VideoDecodeTask decodeTask = null; // task thread for VideoDecodeTask
    private VideoOutputTask outputTask = null; // task thread for VideoOutputTask
    public StatisticsData statistics = null;// statistics data

    private MediaCodec decoder = null;
    /**
     * Written by the decode task each time it queues input; the output task reads it to time
     * decoding and to detect stalls.
     */
    public long lastInputTime = 0;// 上次输入数据的时间

    public VideoStreamClient(StatisticsData statistics) {
        super();
        this.statistics = statistics;
    }

    // MediaCodec
    private MediaCodec configureDecoder( MediaCodec decoder){
        // Returns the given codec configured for this stream, creating one when it is null, or
        // null if creation or configure throws; it reads the sink's resolution, so setSink must
        // come first.
        Log.v(TAG, TextHelper.newBuilderOf("mVideoEncodeFormat:").append(videoEncodeFormat).toString());
        // Case-insensitive match: "h265" or "H265" gives video/hevc, while "H264", an empty string
        // or any other value falls back to video/avc.
        String mimeType = videoEncodeFormat.toLowerCase().equals("h265") ? "video/hevc" : "video/avc";
        statistics.decodFormat = mimeType;
        // create format according to resolution and frame rate
        MediaFormat format = MediaFormat.createVideoFormat(mimeType, sink.getResolutionWidth(), sink.getResolutionHeight());
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 60);
        // Surface color format: decoded frames go to the Surface given to configure rather than to
        // readable buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);

        try {
            // create mediacodec and configure
            if (decoder == null) {
                decoder = MediaCodec.createDecoderByType(mimeType);
            }
            // Flags 0 configures a decoder; the surface must already be set through setSurface.
            decoder.configure(format, surface, null, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return decoder;
    }

    private boolean connect() {
        // resolveHost returns null when the name cannot be resolved, and that failure is reported
        // with event 1 every time.
        String ipAddr = resolveHost(serverIp);
        if (ipAddr == null) {
            if (listener != null) {
                listener.onEvent(this, 1);
            }
            Logger.info(TAG, "connect domainNameResolution %s:%d ERROR !!!", serverIp, serverPort);
            NoopLogger.info(TAG, "connect domainNameResolution %s:%d ERROR !!!", serverIp, serverPort);
            return false;
        } else {
            Log.v(TAG, "domainNameResolution ip=" + ipAddr);
        }
        // A nonzero result is a failed open; mode and bitrate come from the inherited stream
        // settings.
        int socket = srt.srtOpen(ipAddr, serverPort, mode, 1400, bitrate);
        if (socket != 0) {
            // Open failures are reported only before the first success, so a reconnect loop
            // retrying here stays silent.
            if (listener != null && firstConnect) {
                listener.onEvent(this, 1);
            }
            Logger.info(TAG, "connect srtOpen %s:%d ERROR !!!", serverIp, serverPort);
            NoopLogger.info(TAG, "connect srtOpen %s:%d ERROR !!!", serverIp, serverPort);
            return false;
        }
        Logger.info(TAG, "connect srtOpen %s:%d OK!!", serverIp, serverPort);
        NoopLogger.info(TAG, "connect srtOpen %s:%d  OK!!!", serverIp, serverPort);
        firstConnect = false;
        return true;
    }

    private boolean reconnect() {
        // Closes the socket, then retries connect with no delay until it succeeds or reconnect
        // is cleared, as stopStreaming does. On success a new receive task repeats the handshake.
        Log.i(TAG, "reConnect");
        NoopLogger.info(TAG, "reConnect video %s", "begin");
        // Closing first drops the old socket before connect opens a new one.
        srt.srtClose();
        do {
            if (!reconnect) {
                return false;
            }
            if (connect()) {
                // Starts a fresh receive thread that repeats the handshake; the thread that called
                // reconnect returns right after.
                startReceiving();
                NoopLogger.info(TAG, "reConnect video %s", "end");
                return true;
            }
        } while (true);
    }

    /**
     * Marks the receive side running before the thread exists, so stopStreaming waits for it even
     * if run has not begun; every call makes a new task over the same pool.
     */
    private void startReceiving() {
        VideoReceiveTask task = new VideoReceiveTask(frameBufferPool);
        setReady(true);
        new Thread(task).start();
    }

    /**
     * The paused and failed flags double as running markers for the decode and output threads:
     * each is set here before its thread starts and cleared by the task when it exits, so a thread
     * is launched only while its flag is clear.
     */
    private void startDecoding() {
        // frame decode task
        if (decodeTask == null) {
            decodeTask = new VideoDecodeTask(frameBufferPool);
        }
        // A decode thread still running across a reconnect keeps serving the shared pool.
        if (!isPaused()) {
            setPaused(true);
            new Thread(decodeTask).start();
        }

        // decoder output task
        if (outputTask == null) {
            outputTask = new VideoOutputTask();
        }
        // An output thread still running across a reconnect is reused the same way.
        if (!isFailed()) {
            setFailed(true);
            new Thread(outputTask).start();
        }
    }

    // receive handshake response
    private String receiveHandshake() {
        // Succeeds only when exactly headerSize bytes arrive: the first 64 bytes hold the peer's
        // uuid and the next 64 the encode format. Any other count returns an empty string, which
        // the caller treats as a failed handshake.
        byte[] buf = new byte[StreamInitMsg.headerSize];
        String videoEncodeFormat = "";
        int recvNum = 0;
        if (mode == 0) {
            recvNum = srt.srtRecvEpoll(buf, 0, StreamInitMsg.headerSize, 5000);
        } else if (mode == 1) {
            recvNum = srt.srtLiveRecvEpoll(buf, 0, 1400, 5000);
        }
        if (recvNum == StreamInitMsg.headerSize) {
            byte[] temp1 = new byte[64];
            byte[] temp2 = new byte[64];
            System.arraycopy(buf, 0, temp1, 0, 64);
            System.arraycopy(buf, 64, temp2, 0, 64);

            // This local uuid shadows the field and is only logged; the field keeps the value from
            // setUuid.
            String uuid = ByteUtils.bytesToString(temp1, 64);
            videoEncodeFormat = ByteUtils.bytesToString(temp2, 64);
            Logger.info(TAG, "Hand Shake Success uuid:%s videoEncodeFormat:%s", uuid, videoEncodeFormat);
            NoopLogger.info(TAG, "Hand Shake Success uuid:%s videoEncodeFormat:%s", uuid, videoEncodeFormat);
        } else {
            Log.v(TAG, "Hand Shake Error !!!" + recvNum);
            NoopLogger.info(TAG, "Hand Shake %s", "Error");
        }
        return videoEncodeFormat;
    }

    // send handshake request with uuid
    private void sendHandshakePacket() {
        // The request carries the video tag, the uuid from setUuid and the inherited streamName.
        byte[] buf = new StreamInitMsg(StreamInitMsg.videoTag, uuid, streamName).toBytes();
        srt.srtSend(buf, buf.length);
    }

    /**
     * supply data for DecodeThread
     */
    public class VideoReceiveTask implements Runnable {
        public FrameBufferPool frameBufferPool;

        public VideoReceiveTask(FrameBufferPool fbp) {
            frameBufferPool = fbp;
        }

        @Override
        public void run() {
            // The handshake must finish before decoding starts, because configureDecoder reads the
            // format stored here.
            sendHandshakePacket();
            videoEncodeFormat = receiveHandshake();
            // An empty format means no valid reply: event 2 is sent, and ready is cleared so
            // stopStreaming does not wait for this thread.
            if (videoEncodeFormat.isEmpty()) {
                if (listener != null) {
                    listener.onEvent(VideoStreamClient.this, 2);
                    NoopLogger.info(TAG, "receive video  hand shake  %s ", "Error");
                }
                VideoStreamClient.this.setReady(false);
                return;
            }
            // The reply may be the literal TokenError instead of a format; this is reported as
            // event 5.
            if ("TokenError".equals(videoEncodeFormat)) {
                if (listener != null) {
                    listener.onEvent(VideoStreamClient.this, 5);
                }
                NoopLogger.info(TAG, "receive video  hand shake  %s ", "TokenError");
                VideoStreamClient.this.setReady(false);
                return;
            }

            startDecoding();

            if (listener != null) {
                listener.onStopped(VideoStreamClient.this);
                NoopLogger.info(TAG, "receive video data %s ", "success");
            }

            // Each receive is capped at the slot size, 1,024,000 bytes.
            int maxLen = frameBufferPool.getFrameSize();
            long lastTime = System.currentTimeMillis();
            // Filled by each receive call: value[0] is summed into statistics.recvTime and
            // value[1] becomes the frame timestamp.
            int[] value = {0, 0};
            // 只统计个数
            int recvItemCount = 0;
            int recvTimeCount = 0;
            int recvFrameCount = 0;
            do {
                // stopStreaming clears connected, which ends this thread on its next pass.
                if (!connected) {
                    VideoStreamClient.this.setReady(false);
                    return;
                }
                // With all 20 slots queued, the loop retries at once without sleeping, so no
                // queued frame is overwritten before the decode task takes it.
                if (frameBufferPool.isFull()) {
                    continue;
                }
                // The slot at writeIndex, the next one to fill; it is null only before
                // allocateFrames.
                FrameBuffer item = frameBufferPool.getReadFrame();
                if (item == null) {
                    continue;
                }

                int recvNum = 0;
                byte[] bytes = item.data;
                if (mode == 0) {
                    recvNum = srt.srtRecvFrame(bytes, maxLen, value);
                } else if (mode == 1) {
                    recvNum = srt.srtLiveRecvFrame(bytes, maxLen, value);
                }
                // A zero return ends reception: either a reconnect begins or the thread exits.
                if (recvNum != 0) {
                    item.timestamp = value[1];
                    item.length = recvNum;
                    // Commit only after length and timestamp are set, because raising filledCount
                    // makes the slot visible to the decode task.
                    frameBufferPool.commitFrame();
                    recvFrameCount += recvNum;
                } else {
                    // Event 3 is sent only while still connected, so a stop requested through
                    // stopStreaming is not reported as a receive error.
                    if (listener != null && connected) {
                        listener.onEvent(VideoStreamClient.this, 3);
                        NoopLogger.info(TAG, "receive video data size= %d", recvNum);
                    }
                    // ready is cleared first; a successful reconnect sets it again through
                    // startReceiving, and a cancelled one leaves it false.
                    if (reconnect) {
                        setReady(false);
                        reconnect();
                        return;
                    } else {
                        setReady(false);
                        return;
                    }
                }

                long cur = System.currentTimeMillis();
                ++recvItemCount;
                recvTimeCount += value[0];
                // Once per second, statistics get averages over that window. Example: 60 frames,
                // value[0] summing to 300 and 1,536,000 bytes give recvTime 5, frameRate 60 and
                // bitRate 1,536,000 / 1024 * 8 = 12,000, with the integer division truncating to
                // whole KiB. recvItemCount is at least 1 here, so the divisor is never zero.
                if (cur - lastTime >= 1000) {
                    statistics.recvTime = recvTimeCount / recvItemCount;
                    statistics.frameRate = recvItemCount;
                    statistics.bitRate = recvFrameCount / 1024 * 8;
                    lastTime = cur;
                    recvItemCount = 0;
                    recvTimeCount = 0;
                    recvFrameCount = 0;
                }
            } while (true);
        }
    }

    /**
     * Clears reconnect first so a receive thread looping in reconnect gives up, then clears
     * connected so all three task loops end. It closes the socket if it was open and polls every
     * 100 ms until the ready, paused and failed flags are all false, so the caller blocks until
     * every task has exited.
     */
    private void stopStreaming() {
        reconnect = false;
        boolean wasConnected = connected;
        connected = false;
        if (wasConnected) {
            srt.srtClose();
        }
        Log.i("hongStop", "video while start");
        NoopLogger.info(TAG, "video while %s", "start");
        while (isReady() || isPaused() || isFailed()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Log.i("hongStop", "video while end");
        NoopLogger.info(TAG, "video while %s", "end");
    }

    /**
     * Must be set before decoding starts; configureDecoder hands it to the codec as the output.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setSink(CloudGameController sink) {
        this.sink = sink;
    }

    public void setAddress(String ip, int port) {
        serverIp = ip;
        serverPort = port;
    }

    public void setUuid(String id) {
        Log.i(TAG, "setUuid=" + id);
        uuid = id;
    }

    /**
     * Must run once before start2: it creates the native binding and allocates the roughly 20 MB
     * pool, which start2 only resets.
     */
    public void init() {
        connected = false;
        srt = new SrtJni();
        frameBufferPool = new FrameBufferPool();
        frameBufferPool.allocateFrames();
        reconnect = false;
    }

    /**
     * Drops frames left from an earlier session and connects, then starts the receive thread only
     * if the connection opened; false means no thread was started.
     */
    public boolean start2() {
        frameBufferPool.reset();
        connected = connect();
        if (!connected) {
            return false;
        }
        startReceiving();
        return true;
    }

    public void stop() {
        stopStreaming();
    }

    /**
     * decodes received video frames onto the surface
     */
    public class VideoDecodeTask implements Runnable {
        public FrameBufferPool frameBufferPool = null;

        public VideoDecodeTask(FrameBufferPool framePool) {
            this.frameBufferPool = framePool;
        }

        @Override
        @TargetApi(21)
        public void run() {
            MediaCodec decoder = null;
            // Passing null makes configureDecoder create a new codec for this session.
            decoder = configureDecoder(null);
            if (decoder == null) {
                Log.e(TAG, "video decoder is unexpectedly null");
                NoopLogger.info(TAG, "video decoder is unexpectedly %s", "null");
                // Clearing the paused flag lets stopStreaming finish and lets a later
                // startDecoding launch the task again.
                setPaused(false);
                return;
            }

            Log.v(TAG, TextHelper.newBuilderOf("video decoder ").append(decoder.toString()).toString());
            NoopLogger.info(TAG, "video decoder %s", decoder.toString());
            decoder.start();
            // Publishing the started codec lets the output task, which waits while this field is
            // null, begin draining it.
            VideoStreamClient.this.decoder = decoder;

            do {
                if (!connected) {
                    break;
                }

                synchronized (VideoStreamClient.this.decoder) {
                    // With nothing queued, the task sleeps 10 ms and loops, which also rechecks
                    // connected.
                    if (frameBufferPool.isEmpty()) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }

                    // Timeout 0 returns at once; a negative id means no free input buffer, so the
                    // loop retries.
                    int inputBufferId = decoder.dequeueInputBuffer(0);
                    if (inputBufferId < 0) {
                        continue;
                    }
                    ByteBuffer inputBuffer = decoder.getInputBuffer(inputBufferId);
                    if (inputBuffer == null) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }
                    inputBuffer.clear();
                    // The slot at readIndex, the oldest frame the receive task has committed.
                    FrameBuffer frameItem = frameBufferPool.getWriteFrame();
                    if(frameItem == null){
                        break;
                    }
                    // The codec input buffer must hold frameItem.length bytes, or put throws
                    // BufferOverflowException.
                    inputBuffer.put(frameItem.data, 0, frameItem.length);
                    statistics.vTime = frameItem.timestamp;
                    // Releasing before queueing works because the bytes are already copied; this
                    // frees the slot for the receive task.
                    frameBufferPool.releaseFrame();

                    lastInputTime = System.currentTimeMillis();
                    // Presentation time and flags are both passed as 0.
                    decoder.queueInputBuffer(inputBufferId, 0, frameItem.length, 0, 0);
                }
            } while (true);

            try {
                // The field is cleared under the client lock before stop and release, so the
                // output task, which checks it under the same lock, never reaches a stopped codec.
                synchronized (VideoStreamClient.this) {
                    VideoStreamClient.this.decoder = null;
                    decoder.stop();
                    decoder.release();
                }
            } catch (MediaCodec.CodecException e) {
                e.printStackTrace();
                Log.e(TAG, "FrameDecode stop error");
                NoopLogger.info(TAG, "FrameDecode stop %s", "error");
            }
            Log.v(TAG, "FrameDecode stop FrameDecode");
            NoopLogger.info(TAG, "FrameDecode stop %s", "FrameDecode");
            // Marks the decode thread as exited for stopStreaming and for the next startDecoding.
            setPaused(false);
        }
    }

    /**
     * output task
     */
    public class VideoOutputTask implements Runnable {
        /**
         * Last dequeueOutputBuffer result, used to spot when the result changes and restart the
         * stall timer.
         */
        public int lastStatus = 0;

        // 超时比较
        @Override
        @TargetApi(21)
        public void run() {
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // 计算解码平均时间
            long lastTime = System.currentTimeMillis();
            long start = 0; //数据无法解码时间
            long lastSend = 0; //上次调用数据无法解码的时间
            // When the non-aac branch last restarted the stall timer.
            long lastBlack = 0;
            int decodeItemCount = 0;
            int decodeTimeCount = 0;
            do {
                if (!connected) {
                    break;
                }

                // decoder is null before the decode task publishes a codec and after it tears one
                // down; the loop then sleeps 10 ms.
                synchronized (VideoStreamClient.this) {
                    if (decoder == null) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }
                    // state has changed illegally exception
                    try {
                        // Besides connected going false, an IllegalStateException from the codec
                        // ends the loop (see the catch below).
                        int index = decoder.dequeueOutputBuffer(info, 0);
                        // start marks when a run of INFO_TRY_AGAIN_LATER began and is -1 during
                        // any other result. Example: output at t=900, then try-again from t=1000
                        // to t=1600, gives start=1000 and a 600 ms stall.
                        if (lastStatus != index) {
                            lastStatus = index;
                            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                                // 第一次不能解码,记录系统时间
                                start = System.currentTimeMillis();
                            } else {
                                // 重置状态
                                start = -1;
                            }
                        }
                        // A stall counts once no output has come for over 500 ms, or 1000 ms when
                        // the inherited aac flag is set, while input was still queued within the
                        // last 33 ms (1000 / 30 in integer math). Command 16 with value 0 is then
                        // sent to the sink at most once a second, and the loop sleeps 10 ms.
                        if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                            long cur = System.currentTimeMillis();
                            if (aac) {
                                if (start != -1 && cur - start > 1000) {
                                    if (cur - lastInputTime <= 1000 / 30) {
                                        if (cur - lastSend >= 1000 && sink != null) {
                                            sink.sendCommandWithValue(16, 0);
                                            lastSend = cur;
                                        }
                                        try {
                                            Thread.sleep(10);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        continue;
                                    }
                                }
                            } else {
                                // 连续 0.5 秒 INFO_TRY_AGAIN_LATER
                                if (start != -1 && cur - start > 500) {
                                    if (cur - lastInputTime <= 1000 / 30) {
                                        if (cur - lastSend >= 1000) {
                                            if (sink != null) {
                                                sink.sendCommandWithValue(16, 0);
                                                lastSend = cur;
                                            }
                                        } else if (cur - lastBlack >= 3000) {
                                            // Between sends, the stall timer restarts every 3 s,
                                            // so the run must pass 500 ms again. Example: after a
                                            // send at t=2000, a check at t=2100 with lastBlack 0
                                            // sets start and lastBlack to 2100.
                                            start = cur;
                                            lastBlack = start;
                                        }
                                        try {
                                            Thread.sleep(10);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        continue;
                                    }
                                }
                            }
                        }

                        // A format change copies the decoded size into statistics, the sink and,
                        // when present, the surface holder.
                        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            MediaFormat outputFormat = decoder.getOutputFormat();
                            int width = outputFormat.getInteger(MediaFormat.KEY_WIDTH);
                            int height = outputFormat.getInteger(MediaFormat.KEY_HEIGHT);

                            statistics.width = width;
                            statistics.height = height;

                            if (sink != null) {
                                sink.setResolution(width, height);
                            }
                            if (surfaceHolder != null) {
                                surfaceHolder.setFixedSize(width, height);
                            }
                        }

                        long cur = System.currentTimeMillis();
                        if (index >= 0) {
                            // 返回解码后的视频数据，解码后的视频数据可以在缓冲区【buffer】内找到
                            ++decodeItemCount;
                            // Adds the time since the last input was queued, not the latency of
                            // this frame. Example: output at 1020 after input at 1005 adds 15 ms.
                            decodeTimeCount += (int) (cur - lastInputTime);
                        }
                        if (cur - lastTime >= 1000) {
                            // decodeTimeCount is only positive after at least one output, so the
                            // divisor is nonzero. Example: 60 outputs summing 900 ms give
                            // decodeTime 15 and decodeRate 60.
                            if (decodeTimeCount > 0) {
                                statistics.decodeTime = decodeTimeCount / decodeItemCount;
                            } else {
                                statistics.decodeTime = 0;
                            }
                            statistics.decodeRate = decodeItemCount;
                            lastTime = cur;
                            decodeItemCount = 0;
                            decodeTimeCount = 0;
                        }
                        // Passing true renders the buffer to the configured Surface as it is
                        // returned to the codec.
                        if (index >= 0) {
                            // 渲染到surface
                            decoder.releaseOutputBuffer(index, true);
                        }
                    } catch (IllegalStateException e) {
                        // A codec in its error state throws on every call, so the task ends
                        // instead of spinning; a later startDecoding starts it again.
                        if (!(e instanceof MediaCodec.CodecException && ((MediaCodec.CodecException) e).isTransient())) {
                            // Transient codec errors fall through, and the loop tries again.
                            break;
                        }
                    }
                }
            } while (true);
            // Marks the output thread as exited for stopStreaming and for the next startDecoding.
            setFailed(false);
        }
    }
}

/*
 * Carries Android input from a target view to a remote streaming host over an SRT session opened
 * through SrtJni. Touch, mouse, wheel, key and capture events become StreamMessage or CtrlMsgInput
 * byte packets, with positions scaled from view pixels to the remote resolution. Each packet is
 * queued to MessageHandler, whose HandlerThread sends a 4-byte size followed by the payload. A
 * DataReceiver thread reads control headers back and forwards cursor-style changes to that handler
 * as message 241, which updates the pointer icon, keyboard flag and capture state. init() must run
 * before startStream(), any send call or initCursorView(), because it creates srtJni, the handler
 * and the overlay layout; stop() clears reconnect, closes the session and waits for the receiver
 * to mark itself not ready.
 */
package com.galririx.cloudgamesdk.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galririx.cloudgamesdk.R;
import com.galririx.cloudgamesdk.util.ActivityRunner;
import com.galririx.cloudgamesdk.util.ByteUtils;

public class CloudGameController extends SrtStream implements View.OnTouchListener,View.OnGenericMotionListener {

    /**
     * Bundle keys under which every queued outgoing packet stores its length and bytes;
     * MessageHandler reads the literals "size" and "bytes", so changing either value here stops
     * packets from being found.
     */
    public static String SIZE_KEY = "size";
    public static String BYTES_KEY = "bytes";

    private RelativeLayout layout;
    private ImageView cursorImage;
    private boolean cursorVisible = true;
    private View targetView;
    /**
     * Half of the screen size passed to initCursorView; stays -1 until that call.
     */
    private float centerX = -1, centerY = -1;
    /**
     * Scratch results written by mapPointer and read right after it by the sendMouse*At methods,
     * so a mapping and its use must stay in the same call.
     */
    private float mouseX = -1, mouseY = -1, relX = -1, relY = -1;
    private float mouseOffsetX = -1, mouseOffsetY = -1;
    /**
     * Local view size in pixels, 0 until setViewSize or initCursorView runs; while either is 0,
     * mapPointer refuses to map and the *At senders drop their events.
     */
    private int viewWidth = 0, viewHeight = 0;
    /**
     * Remote resolution that coordinates are scaled to; setConnectAndroid and setResolution
     * overwrite it.
     */
    private int resolutionWidth = 1280, resolutionHeight = 720;
    private SrtJni srtJni = null;
    private Context context = null;
    /**
     * Endpoint used by openSrtConnection; setAddress must be called before connecting to change
     * it.
     */
    private String host = "192.168.137.246";
    private int port = 8554;
    private boolean initialized = false;
    /**
     * Set when changeMouseStyle picks icon type 0 without capture; sendMouseButton checks it on a
     * button 3 press.
     */
    public boolean pointerIconHidden = false;
    /**
     * Volatile because changeMouseStyle writes it on the HandlerThread (message 241), while
     * onTouch reads it on the UI thread.
     */
    public volatile boolean pointerCaptured = false;
    /**
     * True only while the last remote cursor was IBEAM; sendMouseButton then asks listener2 to
     * show the keyboard when button 1 is released.
     */
    public volatile boolean keyboardVisible = false;
    /**
     * When true, onTouch consumes every touch without notifying listener2 or forwarding it.
     */
    public boolean touchDisabled = false;
    private float scale = 1.0f;

    /**
     * Created lazily and refilled on every sendTouchEvent call.
     */
    private CtrlMsgInput touchPacket;
    private String token = null;

    private final String logTag = CloudGameController.class.getName();

    private MessageHandler messageHandler;
    /**
     * UI-side callbacks set through setListener, separate from the inherited listener that
     * receives the numeric connection events.
     */
    private ControllerListener listener2;


    /**
     * Input helpers, each given this controller; onTouch and onGenericMotion choose among them per
     * event.
     */
    public TouchModeController touchModeController = new TouchModeController(this);
    public MouseModeController absoluteTouchController = new MouseModeController(this);
    public MouseMotionListener externalMouseController = new MouseMotionListener(this);
    public TouchpadListener disableModeController = new TouchpadListener(this);
    /**
     * Starts as absoluteTouchController; only setTouchMode replaces it.
     */
    private View.OnTouchListener activeTouchListener = absoluteTouchController;

    private boolean touchMode = false;
    public boolean mouseCaptured = false;

    /**
     * Records a DOWN seen while the pointer was not captured, so the matching UP is still routed
     * once capture turns on.
     */
    private boolean touchDown = false;//用于判断触摸屏是否按下

    /**
     * Static accessors so inner classes and helper runnables can reach private state.
     */
    public static Context contextOf(CloudGameController ctrl) {
        return ctrl.context;
    }

    public static ImageView getCursorImage(CloudGameController ctrl) {
        return ctrl.cursorImage;
    }

    public static SrtJni getSrtJni(CloudGameController ctrl) {
        return ctrl.srtJni;
    }

    public static String getLogTag(CloudGameController ctrl) {
        return ctrl.logTag;
    }

    public static MessageHandler getMessageHandler(CloudGameController ctrl) {
        return ctrl.messageHandler;
    }

    public static void applyMouseStyle(CloudGameController ctrl, int msgType, int which) {
        ctrl.changeMouseStyle(msgType, which);
    }

    public static boolean startConnectLoop(CloudGameController ctrl) {
        return ctrl.connectLoop();
    }

    /**
     * Clamps to [0, viewWidth], then scales: with a 1080-pixel view and a 1920 remote width,
     * localX 540 gives 540 * 1920 / 1080 = 960, and localX 1200 is clamped to 1080, giving 1920.
     */
    public int toResolutionX(float localX) {
        // 假设本地坐标起点（左上角）为 (0,0)
        if (localX < 0) {    // 校正负值（例如边界外）
            localX = 0;
        } else if (localX > viewWidth) {   // 越界校正
            localX = viewWidth;
        }
        int resolutionX = (int) (localX * resolutionWidth / viewWidth);     // 这里是按比例换算为目标屏基准坐标

        return resolutionX;
    }

    public int toResolutionY(float localY) {
        if (localY < 0) {
            localY = 0;
        } else if (localY > viewHeight) {
            localY = viewHeight;
        }
        int resolutionY = (int) (localY * resolutionHeight / viewHeight);

        return resolutionY;
    }

    // 将本地坐标（夹紧到视图范围内）和动量换算为目标屏坐标，存入 mouseX/mouseY/relX/relY
    private boolean mapPointer(float localX, float localY, float dx, float dy) {
        if (viewWidth <= 0 || viewHeight <= 0 || resolutionWidth <= 0 || resolutionHeight <= 0) {
            return false;
        }
        if (localX < 0) {
            localX = 0;
        } else if (localX > viewWidth) {
            localX = viewWidth;
        }
        if (localY < 0) {
            localY = 0;
        } else if (localY > viewHeight) {
            localY = viewHeight;
        }

        mouseX = localX * resolutionWidth / viewWidth;
        mouseY = localY * resolutionHeight / viewHeight;

        relX = dx * resolutionWidth / viewWidth;
        relY = dy * resolutionHeight / viewHeight;
        return true;
    }

    /**
     * Maps with zero deltas, so besides the size check it fills mouseX/mouseY and resets relX/relY
     * to 0.
     */
    private boolean isLocalPointerValid(float localX, float localY) {
        return mapPointer(localX, localY, 0, 0);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private void changeMouseStyle(int msgType, int which) {
        Log.v(logTag, "changeMouseStyle msgtype" + msgType + " which" + which);
        if (targetView == null) {
            return;
        }
        if (which < 0) {
            return;
        }
        if (which >= 25) {
            return;
        }

        int icon = 0;
        boolean showkey = false;
        boolean capture = false;

        // Only IBEAM requests the keyboard and only NULL requests capture; every cursor type
        // without a case maps to icon 0.
        StreamMessage.CursorType mouseType = StreamMessage.CursorType.values()[which];
        switch (mouseType) {
            case STREAM_CURSOR_ARROW:
                icon = PointerIcon.TYPE_ARROW;
                break;
            case STREAM_CURSOR_HAND:
                icon = PointerIcon.TYPE_HAND;
                break;
            case STREAM_CURSOR_IBEAM:
                icon = PointerIcon.TYPE_TEXT;
                showkey = true;
                break;
            case STREAM_CURSOR_WAIT:
                icon = PointerIcon.TYPE_WAIT;
                break;
            case STREAM_CURSOR_CROSS:
                icon = PointerIcon.TYPE_CROSSHAIR;
                break;
            case STREAM_CURSOR_HELP:
                icon = PointerIcon.TYPE_HELP;
                break;
            case STREAM_CURSOR_SIZEWE:
                icon = PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW;
                break;
            case STREAM_CURSOR_SIZENS:
                icon = PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW;
                break;
            case STREAM_CURSOR_SIZENESW:
                icon = PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW;
                break;
            case STREAM_CURSOR_SIZENWSE:
                icon = PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW;
                break;
            case STREAM_CURSOR_SIZEALL:
                icon = PointerIcon.TYPE_ALL_SCROLL;
                break;
            case STREAM_CURSOR_NO:
                icon = PointerIcon.TYPE_NO_DROP;
                break;
            case STREAM_CURSOR_NULL:
                icon = 0;
                capture = true;
                break;
            default:
                icon = 0;
                break;
        }

        // Recomputed on every call, so any cursor other than IBEAM clears the keyboard flag.
        if (showkey) {
            keyboardVisible = true;
        } else {
            keyboardVisible = false;
        }

        // The capture path leaves the pointer icon as it is and posts ReleaseCaptureRunnable to
        // the UI thread only when context is an Activity.
        if (capture) {
            pointerCaptured = true;
            if (context != null) {
                if (context instanceof Activity) {
                    ActivityRunner.runOnUiThread((Activity) context, new ReleaseCaptureRunnable(this));
                }
            }
        } else {
            pointerCaptured = false;
            // Icon 0 is PointerIcon.TYPE_NULL, so the system pointer is hidden and the flag
            // records that.
            pointerIconHidden = (icon == 0) ? true : false;
            // View.setPointerIcon exists only from API 24.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                targetView.setPointerIcon(PointerIcon.getSystemIcon(getContext(), icon));
            }
        }
    }

    /**
     * Closes the current session, then retries openSrtConnection for as long as reconnect stays
     * true; on success it sends the handshake, starts a new receiver thread and returns true. It
     * returns false only after unconnect clears reconnect.
     */
    private boolean connectLoop() {
        boolean conn = true;
        srtJni.srtClose();
        while (reconnect) {
            connected = openSrtConnection();
            if (connected) {
                sendHandshake();
                startReceiver();
                return conn;
            }
        }
        conn = false;
        return conn;
    }

    /**
     * A failed host resolution reports event 1 on every attempt. An srtOpen failure (any non-zero
     * handle) reports it only before the first success, so reconnect retries stay quiet once
     * firstConnect is cleared.
     */
    private boolean openSrtConnection() {
        String tempHost = resolveHost(host);
        if (tempHost == null) {
            if (listener != null) {
                listener.onEvent(this, 1);
            }
            com.galririx.cloudgamesdk.util.Logger.info(logTag, "connect domainNameResolution %s:%d ERROR !!!", host, port);
            com.galririx.cloudgamesdk.util.NoopLogger.info(logTag, "connect domainNameResolution %s:%d ERROR !!!", host, port);
            return false;
        }
        int handle = srtJni.srtOpen(tempHost, port, mode, 1400, SrtStream.bitrate);
        if (handle != 0) {
            Log.v(logTag, "srtOpen Failed !!!");
            if (listener != null && firstConnect) {
                listener.onEvent(this, 1);
            }
            com.galririx.cloudgamesdk.util.NoopLogger.info(logTag, "srtOpen Failed %s:%d ERROR !!!", host, port);
            return false;
        }
        firstConnect = false;
        return true;
    }

    /**
     * First message on a new session; it carries the value stored by setToken, which is null if
     * setToken was never called.
     */
    private void sendHandshake() {
        StreamInitMsg initMsg = new StreamInitMsg(StreamInitMsg.controlTag, token, streamName);
        byte[] data = initMsg.toBytes();
        srtJni.srtSend(data, data.length);
    }

    /**
     * setReady(true) runs before the thread starts, so a stop() issued at once still waits for
     * this receiver to finish.
     */
    private void startReceiver() {
        Runnable receive = new DataReceiver();
        setReady(true);
        new Thread(receive).start();
    }

    /**
     * Handler bound to the HandlerThread created in init(); it sends packets off the UI thread,
     * one at a time, in the order they were queued.
     */
    public class MessageHandler extends Handler {
        public Bitmap cursorBitmap = null;
        public final CloudGameController controller = CloudGameController.this;

        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // 243 reuses the bitmap stored by an earlier 242; it needs API 24 and a stored bitmap,
            // then posts PendingBitmapTask to the UI thread.
            if (msg.what == 243) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    return;
                }

                if (cursorBitmap == null) {
                    return;
                }

                ActivityRunner.runOnUiThread((Activity) contextOf(CloudGameController.this), new PendingBitmapTask(this));
                return;
            }

            // The bitmap is stored before the cursorImage check, so a later 243 can use it even if
            // no cursor image exists yet.
            if (msg.what == 242) {
                Bitmap bitmap = (Bitmap) msg.obj;
                this.cursorBitmap = bitmap;

                if (getCursorImage(CloudGameController.this) == null) {
                    return;
                }

                ActivityRunner.runOnUiThread((Activity) contextOf(CloudGameController.this), new DirectBitmapTask(this, bitmap));
                return;
            }

            // 241 comes from DataReceiver with the control message's type in arg1 and its flags,
            // used as the cursor index, in arg2.
            if (msg.what == 241) {
                applyMouseStyle(CloudGameController.this, msg.arg1, msg.arg2);
                return;
            }

            // Any other what value, including the default 0 from new Message(), is an outgoing
            // packet: ByteUtils.intToBytes(size) is sent first, then the first size bytes of the
            // payload. The packet is dropped if srtJni is null.
            int size;
            Bundle bundle = msg.getData();
            size = bundle.getInt("size");
            byte[] frame = bundle.getByteArray("bytes");
            if (getSrtJni(CloudGameController.this) != null) {
                byte[] sizeByte = ByteUtils.intToBytes(size);
                getSrtJni(CloudGameController.this).srtSend(sizeByte, sizeByte.length);
                getSrtJni(CloudGameController.this).srtSend(frame, size);
                Log.i(getLogTag(CloudGameController.this), "TouchHandler srtSend size=" + size);
            }
            super.handleMessage(msg);
        }
    }

    public class DataReceiver implements Runnable {
        /**
         * Private, so startReceiver is the only place a receiver is created.
         */
        private DataReceiver() {
        }

        @Override
        public void run() {
            Log.v(getLogTag(CloudGameController.this), "DataRecv run start");

            int len = 0;
            int ctrllen = 0;
            StreamMessage ctrlMsg;
            // Live mode (1) reads into a 1400-byte buffer, matching the size given to srtOpen;
            // mode 0 reads 4 bytes.
            byte[] data = new byte[mode == 1 ? 1400 : 4];
            byte[] deffer;

            // Runs until unconnect clears connected or a read fails.
            while (connected) {
                len = 0;

                if (mode == 0) {
                    len = getSrtJni(CloudGameController.this).srtRecv(data, 0, data.length);
                } else if (mode == 1) {
                    len = getSrtJni(CloudGameController.this).srtLiveRecv(data, 0, 1400);
                }

                // A length of -1 makes the loop read again without reporting anything.
                if (len == -1) continue;

                // Any other non-positive length reports event 6. If reconnect is still true, the
                // receiver marks itself not ready and reconnects on this same thread, then
                // returns; connectLoop starts a fresh receiver. Otherwise the loop breaks.
                if (len <= 0) {
                    if (listener != null) {
                        listener.onEvent(CloudGameController.this, 6);
                        com.galririx.cloudgamesdk.util.NoopLogger.info("TAG", "receiver controller data1 size=%d", len);
                    }

                    Log.i(
                            getLogTag(CloudGameController.this),
                            new StringBuilder("DataRecv1 isReConnect=")
                                    .append(reconnect)
                                    .toString()
                    );
                    com.galririx.cloudgamesdk.util.NoopLogger.info("TAG", "controller isReConnect=%b", reconnect);

                    if (reconnect) {
                        com.galririx.cloudgamesdk.util.NoopLogger.info("TAG", "controller is reConnected %s", "!!!!");
                        setReady(false);
                        startConnectLoop(CloudGameController.this);
                        return;
                    }
                    break;
                } else {
                    ctrlMsg = new StreamMessage();
                    deffer = new byte[30];

                    // Reads up to 30 bytes as the control header for this round.
                    ctrllen = getSrtJni(CloudGameController.this).srtRecv(deffer, 0, 30);
                    if (ctrllen > 0) {
                        // A header is parsed only when the read returns exactly computeSize()
                        // bytes: bytes 0-1 are the unsigned length, byte 2 the type, byte 3 the
                        // flags. Reads of any other positive length are ignored.
                        if (ctrllen == ctrlMsg.computeSize()) {
                            byte[] msgsize = new byte[2];
                            System.arraycopy(deffer, 0, msgsize, 0, msgsize.length);
                            ctrlMsg.length = (short) ByteUtils.readUInt16(msgsize);
                            ctrlMsg.msgType = deffer[2];
                            ctrlMsg.msgFlags = deffer[3];

                            Log.v(
                                    getLogTag(CloudGameController.this),
                                    new StringBuilder("DataRecv ctrlMsg.msgsize=")
                                            .append(ctrlMsg.length)
                                            .append(" ctrlMsg.msgtype=")
                                            .append(ctrlMsg.msgType)
                                            .append(" ctrlMsg.which=")
                                            .append(ctrlMsg.msgFlags)
                                            .toString()
                            );
                            com.galririx.cloudgamesdk.util.NoopLogger.info(
                                    "TAG",
                                    "DataRecv ctrlMsg.msgsize=%d ctrlMsg.msgtype=%d ctrlMsg.which=%d",
                                    ctrlMsg.length,
                                    ctrlMsg.msgType,
                                    ctrlMsg.msgFlags
                            );

                            // Type 5 is the only type forwarded to the handler.
                            if (ctrlMsg.msgType == 5) {
                                // With flags 24 a payload of length bytes follows. It is read in a
                                // loop across partial reads and then discarded, so the next header
                                // read starts at a message boundary.
                                if (ctrlMsg.msgFlags == 24) {
                                    // 读取并丢弃随消息附带的数据
                                    int InputSize = ctrlMsg.length;
                                    if (InputSize > 0) {
                                        byte[] InputBuffer = new byte[InputSize];
                                        int offset = 0;
                                        while (InputSize > 0) {
                                            ctrllen = getSrtJni(CloudGameController.this).srtRecv(InputBuffer, offset, InputSize);
                                            // A failed read ends the drain early; the next header
                                            // read then starts inside the payload.
                                            if (ctrllen <= 0) { break; }
                                            InputSize -= ctrllen;
                                            offset += ctrllen;
                                        }
                                    }
                                }

                                // Flags 24 still falls within changeMouseStyle's 0..24 range, so
                                // it too becomes a cursor change.
                                Message msg2 = new Message();
                                msg2.what = 241;
                                msg2.arg1 = ctrlMsg.msgType;
                                msg2.arg2 = ctrlMsg.msgFlags;
                                getMessageHandler(CloudGameController.this).sendMessage(msg2);
                            }
                        }
                    } else {
                        // A failed header read gets the same report, reconnect and break handling
                        // as a failed first read.
                        if (listener != null) {
                            listener.onEvent(CloudGameController.this, 6);
                            com.galririx.cloudgamesdk.util.NoopLogger.info("TAG", "receiver controller data2 size=%d", ctrllen);
                        }

                        Log.i(
                                getLogTag(CloudGameController.this),
                                new StringBuilder("DataRecv2 isReConnect=")
                                        .append(reconnect)
                                        .toString()
                        );

                        if (reconnect) {
                            setReady(false);
                            startConnectLoop(CloudGameController.this);
                            return;
                        }
                        break;
                    }
                }
            }
            // Reached after a break or once connected is false; this releases the wait loop in
            // unconnect.
            setReady(false);
        }
    }

    /**
     * Stores the context only; init() must follow before the controller is usable.
     */
    public CloudGameController(Context context) {
        this.context = context;
    }

    public int getResolutionWidth() {
        return resolutionWidth;
    }

    public int getResolutionHeight() {
        return resolutionHeight;
    }

    /**
     * Same value as getViewWidth: the local view width.
     */
    public int getSourceWidth() {
        return viewWidth;
    }

    public int getSourceHeight() {
        return viewHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public Context getContext() {
        return context;
    }

    public View getLayout() {
        return layout;
    }

    public View getTargetView() {
        return targetView;
    }

    /**
     * Creates the SRT wrapper, a dedicated HandlerThread for sending, and the overlay layout. It
     * also enables reconnect, so receive failures retry the connection until stop() runs.
     */
    public void init() {
        srtJni = new SrtJni();

        HandlerThread handlerThread = new HandlerThread("HandleMessageThread");
        handlerThread.start();
        messageHandler = new MessageHandler(handlerThread.getLooper());

        layout = new RelativeLayout(context);

        reconnect = true;
    }

    public void stop() {
        // Blocks the caller until the receiver thread has marked itself not ready.
        unconnect();
    }

    /**
     * Negative scales are clamped to 0; values above 1 pass through unchanged.
     */
    public void setScale(float scale) {
        if (scale < 0.00f) {
            scale = 0.00f;
        }
        this.scale = scale;
    }

    public float getScale() {
        return this.scale;
    }

    /**
     * Makes one connection attempt with no retry; once connected, later receive failures reconnect
     * through connectLoop while reconnect is true.
     */
    public boolean startStream() {
        connected = openSrtConnection();
        if (!connected) {
            return false;
        }
        sendHandshake();
        startReceiver();
        return true;
    }

    /**
     * absoluteTouchController.resetCenter() is called only after the new size has been stored.
     */
    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        absoluteTouchController.resetCenter();
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void setConnectAndroid(boolean ischecked) {
        super.setConnectAndroid(ischecked);
        if (ischecked) {
            resolutionWidth = 1280;
            resolutionHeight = 720;
        } else {
            resolutionWidth = 1920;
            resolutionHeight = 1080;
        }
    }

    public void setAddress(String ip, int port) {
        host = ip;
        this.port = port;
    }

    /**
     * Stores the requested size. If listener2 is set, the listener is told the orientation, and
     * when aac is true the size is replaced by a fixed one: 1080x1920 becomes 720x1280 and is
     * reported as portrait. A square size triggers no callback, and without listener2 the aac
     * replacement is skipped. The log shows the requested values, not the stored ones.
     */
    public void setResolution(int width, int height) {
        resolutionWidth = width;
        resolutionHeight = height;
        if (listener2 != null) {
            if (resolutionWidth > resolutionHeight) {
                if (aac) {
                    resolutionWidth = 1280;
                    resolutionHeight = 720;
                }
                listener2.onConfigurationChanged(Configuration.ORIENTATION_LANDSCAPE);
            } else if (resolutionWidth < resolutionHeight) {
                if (aac) {
                    resolutionWidth = 720;
                    resolutionHeight = 1280;
                }
                listener2.onConfigurationChanged(Configuration.ORIENTATION_PORTRAIT);
            }
        }

        Log.v(logTag, "setResolution width=" + width + " height=" + height);
        com.galririx.cloudgamesdk.util.NoopLogger.info("TAG", "setResolution width=%d  height=%d", width, height);
    }

    public void sendCaptureMode(boolean capture) {
        // Type 5 with flags 1 turns capture on and flags 0 turns it off; setMouseCaptured sends it
        // only on a change.
        StreamMessage ctrlMsgInput = new StreamMessage();
        ctrlMsgInput.msgType = 5;
        ctrlMsgInput.msgFlags = 0;
        if (capture) {
            ctrlMsgInput.msgFlags = 1;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(SIZE_KEY, ctrlMsgInput.computeSize());
        bundle.putByteArray(BYTES_KEY, ctrlMsgInput.toBytesWithLength());
        Message msg = new Message();
        msg.setData(bundle);
        messageHandler.sendMessage(msg);
    }

    public void sendTouchEvent(
            byte msgType, byte flags, short xAxis, short yAxis, short zAxis,
            short rxAxis, short ryAxis, short rzAxis, short slider1, short slider2,
            short hat, short buttons, byte reserved1, byte reserved2
) {
        // The packet object is reused, and every field is overwritten before the bytes are taken.
        if (touchPacket == null) {
            touchPacket = new CtrlMsgInput();
        }

        touchPacket.msgType = msgType;
        touchPacket.flags   = flags;

        touchPacket.xAxis  = xAxis;
        touchPacket.yAxis  = yAxis;
        touchPacket.zAxis  = zAxis;

        touchPacket.rxAxis = rxAxis;
        touchPacket.ryAxis = ryAxis;
        touchPacket.rzAxis = rzAxis;

        touchPacket.slider1 = slider1;
        touchPacket.slider2 = slider2;
        touchPacket.hat     = hat;

        touchPacket.buttons   = buttons;
        touchPacket.reserved1 = reserved1;
        touchPacket.reserved2 = reserved2;

        Bundle bundle = new Bundle();
        bundle.putInt(SIZE_KEY, touchPacket.getSize());
        bundle.putByteArray(BYTES_KEY, touchPacket.toBytes());
        Message msg = new Message();
        msg.setData(bundle);

        messageHandler.sendMessage(msg);
    }

    public void sendCommandWithValue(int command, int value) {
        // The value goes into the 16-bit length field and is truncated, so 70000 is sent as 4464.
        // This packet is built with toBytes, not toBytesWithLength as the other senders use.
        StreamMessage ctrlMsgInput = new StreamMessage();
        ctrlMsgInput.msgType = (byte)command;
        ctrlMsgInput.length = (short)value;
        Bundle bundle = new Bundle();
        bundle.putInt(SIZE_KEY, ctrlMsgInput.computeSize());
        bundle.putByteArray(BYTES_KEY, ctrlMsgInput.toBytes());
        Message msg = new Message();
        msg.setData(bundle);
        messageHandler.sendMessage(msg);
    }

    public void sendCommand(int command, int which, int value) {
        StreamMessage ctrlMsgInput = new StreamMessage();
        ctrlMsgInput.msgType = (byte)command;
        // Commands 8 and 11 fill the mouse pressed/button fields and 7 fills flags and
        // videoMsg.width; any other command sends only its type.
        switch (command) {
            case 8:
            case 11:
                ctrlMsgInput.mouseMsg.pressed = 0;
                if (which != 0) {
                    ctrlMsgInput.mouseMsg.pressed = 1;
                }
                ctrlMsgInput.mouseMsg.button = (byte)value;
                break;
            case 7:
                ctrlMsgInput.msgFlags = (byte)which;
                ctrlMsgInput.videoMsg.width = value;
                break;
            default:
                break;
        }

        Bundle bundle = new Bundle();
        bundle.putInt(SIZE_KEY, ctrlMsgInput.computeSize());
        bundle.putByteArray(BYTES_KEY, ctrlMsgInput.toBytesWithLength());
        Message msg = new Message();
        msg.setData(bundle);
        messageHandler.sendMessage(msg);
    }

    private void unconnect() {
        // Cleared first, so the receiver, failing because of the close below, ends instead of
        // reconnecting.
        reconnect = false;
        Log.i(logTag, new StringBuilder("unconnect isReConnect=")
                .append(reconnect)
                .toString()
        );
        if (connected) {
            srtJni.srtClose();
        }
        connected = false;

        Log.i("hongStop", "controller while start");
        com.galririx.cloudgamesdk.util.NoopLogger.info("TAG", "controller while %s", "start");
        // Polls every 100 ms until the receiver calls setReady(false); the calling thread is
        // blocked until then.
        while (isReady()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        Log.i("hongStop", "controller while end");
        com.galririx.cloudgamesdk.util.NoopLogger.info("TAG", "controller while %s", "end");
    }

    public void sendKeyEvent(boolean down, short scancode, int keycode, short modcode, int unicode) {
        Log.i(logTag, "pressed=" + down + " scancode=" + scancode + " key=" + keycode + " mod=" + modcode + " unicode=" + unicode);
        StreamMessage ctrlMsgInput = new StreamMessage();
        // Type 1 packs key data into the videoMsg fields: kind is the down flag, codecId the
        // scancode, width the keycode, height the unicode and frameRate the modifiers.
        ctrlMsgInput.msgType = 1;

        ctrlMsgInput.videoMsg.kind = 0;
        if (down) {
            ctrlMsgInput.videoMsg.kind = 1;
        }
        ctrlMsgInput.videoMsg.codecId = scancode;
        ctrlMsgInput.videoMsg.width = keycode;
        ctrlMsgInput.videoMsg.height = unicode;
        ctrlMsgInput.videoMsg.frameRate = modcode;

        Bundle bundle = new Bundle();
        bundle.putInt(SIZE_KEY, ctrlMsgInput.computeSize());
        bundle.putByteArray(BYTES_KEY, ctrlMsgInput.toBytesWithLength());
        Message msg = new Message();
        msg.setData(bundle);
        messageHandler.sendMessage(msg);
    }

    public void sendTouchFrame(
            int pointerCount,
            int action,

            float x0,
            float y0,
            float s0,
            float f0,
            float a0,
            float b0,
            float c0,
            float d0,
            float e0,
            float g0,

            int reserved0,
            int reserved1
    ) {
        // pointerCount becomes msgType and action becomes flags. Each of the five x/y pairs is
        // scaled and truncated to short: in a 1080-pixel-wide view with a 1920 remote width, x0
        // 540 becomes 960.
        this.sendTouchEvent(
                (byte) pointerCount,
                (byte) action,

                (short) toResolutionX(x0),
                (short) toResolutionY(y0),
                (short) toResolutionX(s0),
                (short) toResolutionY(f0),
                (short) toResolutionX(a0),
                (short) toResolutionY(b0),
                (short) toResolutionX(c0),
                (short) toResolutionY(d0),

                (short) toResolutionX(e0),
                (short) toResolutionY(g0),

                (byte) reserved0,
                (byte) reserved1
        );
    }

    public void sendMouseMotionAt(float fingerX, float fingerY, float dx, float dy, int state, boolean relative) {
        // 把手指坐标和动量换算成目标屏坐标
        if (!mapPointer(fingerX, fingerY, dx, dy)) {
            return;
        }

        // 封装打包
        sendMouseMotion((int)mouseX, (int)mouseY, (int)relX, (int)relY, state, relative);
    }

    public void sendMouseMotion(int mousex, int mousey, int relx, int rely, int state, boolean relative) {
        Log.i(logTag, new StringBuilder("hong sendMouseMotionData mousex=").append(mousex).append(" mousey=").append(mousey).append(" relx=")
                .append(relx).append(" rely=")
                .append(rely).append(" state=")
                .append(state).append(" relative=")
                .append(relative)
                .toString()
        );

        StreamMessage mouseInput = new StreamMessage();
        // Type 3 mouse motion; the values are cast to short, so anything above 32767 wraps.
        mouseInput.msgType = 3;
        mouseInput.msgFlags = 0;
        mouseInput.mouseMsg.state = (byte)state;
        mouseInput.mouseMsg.mouseX = (short)mousex;
        mouseInput.mouseMsg.mouseY = (short)mousey;
        mouseInput.mouseMsg.relX = (short)relx;
        mouseInput.mouseMsg.relY = (short)rely;
        mouseInput.mouseMsg.relative = 0;
        if (relative) {
            mouseInput.mouseMsg.relative = 1;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(SIZE_KEY, mouseInput.computeSize());
        bundle.putByteArray(BYTES_KEY, mouseInput.toBytesWithLength());
        Message msg = new Message();
        msg.setData(bundle);
        messageHandler.sendMessage(msg);
    }

    public void sendMouseButtonAt(boolean down, int button, float fingerX, float fingerY) {
        // Validates the sizes and maps the finger to remote coordinates in mouseX/mouseY before
        // sending.
        if (!isLocalPointerValid(fingerX, fingerY)) {
            return;
        }

        sendMouseButton(down, button, (int)mouseX, (int)mouseY);
    }

    public void sendMouseButton(boolean down, int button, int mousex, int mousey) {
        // Used here only for its size check; the packet carries mousex/mousey exactly as passed.
        if (!isLocalPointerValid(mousex, mousey)) {
            return;
        }

        // A button 3 press while the icon is hidden sets type 0 again.
        if (pointerIconHidden && down && button == 3) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                targetView.setPointerIcon(PointerIcon.getSystemIcon(getContext(), 0));
            }
        }
        // Releasing button 1 over a remote text cursor asks listener2 to show the keyboard.
        if (keyboardVisible && !down &&button == 1) {
            if (listener2 != null) {
                listener2.onKeyboardShowChange(true);
            }
        }
        StreamMessage mouseInput = new StreamMessage();
        // Type 2 carries a button press or release together with the pointer position.
        mouseInput.msgType = 2;
        mouseInput.msgFlags = 0;

        mouseInput.mouseMsg.pressed = 0;
        if (down) {
            mouseInput.mouseMsg.pressed = 1;
        }
        mouseInput.mouseMsg.button = (byte)button;
        mouseInput.mouseMsg.mouseX = (short)mousex;
        mouseInput.mouseMsg.mouseY = (short)mousey;
        Bundle bundle = new Bundle();
        bundle.putInt(SIZE_KEY, mouseInput.computeSize());
        bundle.putByteArray(BYTES_KEY, mouseInput.toBytesWithLength());
        Message msg = new Message();
        msg.setData(bundle);
        messageHandler.sendMessage(msg);
    }

    public void sendMouseWheelAt(float x, float y) {
        // Sends the mapped pointer position as the wheel packet's x/y.
        if (!isLocalPointerValid(x, y)) {
            return;
        }
        sendMouseWheel((short)mouseX, (short)mouseY);
    }

    public void sendMouseWheel(short x, short y) {
        Log.i(logTag, "sendMouseWheel=" + x + " " + y);
        StreamMessage mouseInput = new StreamMessage();
        // Type 4 puts x and y into the mouse position fields.
        mouseInput.msgType = 4;
        mouseInput.mouseMsg.mouseX = x;
        mouseInput.mouseMsg.mouseY = y;
        Bundle bundle = new Bundle();
        bundle.putInt(SIZE_KEY, mouseInput.computeSize());
        bundle.putByteArray(BYTES_KEY, mouseInput.toBytesWithLength());
        Message msg = new Message();
        msg.setData(bundle);
        messageHandler.sendMessage(msg);
    }

    public void moveCursor(int x, int y) {
        if (cursorImage == null) {
            return;
        }

        // A hidden cursor is only made invisible and keeps its old position; a visible one is
        // moved with 20x32 layout params, replacing the size set in initCursorView.
        if (!cursorVisible) {
            cursorImage.setVisibility(View.INVISIBLE);
        } else {
            cursorImage.setVisibility(View.VISIBLE);
            placeView(cursorImage,x ,y, 20, 32);
        }
    }

    public void setListener(ControllerListener listener) {
        listener2 = listener;
    }

    public void setCursorVisible(boolean visible) {
        // Returns early when nothing changes, so repeated calls from onTouch and onGenericMotion
        // do no work.
        if (cursorVisible == visible) {
            return;
        }
        cursorVisible = visible;
        if (cursorImage == null) {
            return;
        }
        if (!cursorVisible) {
            cursorImage.setVisibility(View.INVISIBLE);
        } else {
            cursorImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The flag is stored even without a target view, but the active listener changes only when one
     * is set: true selects absoluteTouchController, false selects touchModeController.
     */
    public void setTouchMode(boolean touchMode) {
        this.touchMode = touchMode;
        if (targetView == null) {
            return;
        }
        activeTouchListener = (this.touchMode) ? absoluteTouchController : touchModeController;
    }

    public void setMouseCaptured(boolean captured) {
        if (mouseCaptured == captured) {
            return;
        }
        mouseCaptured = captured;
        sendCaptureMode(mouseCaptured);
    }

    public void setTargetView(View view) {
        targetView = view;
    }

    /**
     * Requires a target view and API 26. It registers the captured-pointer listener and posts
     * RequestCaptureRunnable after 500 ms, using a Handler bound to the calling thread's Looper.
     */
    public void enablePointerCapture() {
        if (getTargetView() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        getTargetView().setFocusable(true);
        getTargetView().setDefaultFocusHighlightEnabled(false);
        getTargetView().setOnCapturedPointerListener(new PointerCaptureListener(this));
        new Handler().postDelayed(new RequestCaptureRunnable(this), 500);
    }

    /**
     * Replaces the view's layout params without adding it to the layout.
     */
    private void placeView(View target, int left, int top, int width, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        target.setLayoutParams(params);
    }

    private void addOverlayView(View target, int left, int top, int width, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        layout.addView(target, params);
    }

    /**
     * Clears the overlay and sets the view size and center with integer halving (1081 wide gives
     * 540). It attaches this controller as the target view's touch and generic-motion listener,
     * adds a 10x15 dp cursor image at the center, and sends an initial absolute move there.
     */
    public void initCursorView(int screenwidth, int screenheight) {
        layout.removeAllViews();
        viewWidth = screenwidth;
        viewHeight = screenheight;
        centerX = (screenwidth / 2);
        centerY = (screenheight / 2);

        if (targetView != null) {
            targetView.setOnTouchListener(this);
            targetView.setOnGenericMotionListener(this);
            targetView.setClickable(true);
            targetView.setFocusable(true);
            targetView.setFocusableInTouchMode(true);
        }

        cursorImage = new ImageView(getContext());
        cursorImage.setImageResource(R.drawable.mouse32);

        addOverlayView(cursorImage, (int) centerX, (int) centerY, com.galririx.cloudgamesdk.util.DensityUtils.toPixels(context, 10.0f), com.galririx.cloudgamesdk.util.DensityUtils.toPixels(context, 15.0f));
        sendMouseMotionAt(centerX, centerY, 0, 0, 0, false);
    }


    public void notifyKeyboardShow() {
        if (listener2!= null) {
            listener2.onKeyboardShowChange();
        }
    }

    @Override
    public boolean onGenericMotion(View v, MotionEvent event) {
        Log.v(logTag, "onGenericMotion " + event.getSource());
        // When aac is set, every generic motion is consumed and nothing is forwarded.
        if (aac) {
            return true;
        }
        if (listener2!= null) {
            listener2.onGenericMotion(v, event);
        }

        // The source must equal SOURCE_MOUSE exactly; such events turn capture off, hide the
        // overlay cursor and go to externalMouseController.
        if (event.getSource() == InputDevice.SOURCE_MOUSE) {
            setMouseCaptured(false);
            setCursorVisible(false);
            return externalMouseController.onGenericMotion(v, event);
        }

        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 启用 touchDisabled 时直接返回 true 表示事件已处理。
        if (touchDisabled) {
            return true;
        }

        // listener2 sees every touch that is not disabled, before any routing.
        if (listener2 != null) {
            listener2.onTouch(v, event);
        }

        int action = event.getActionMasked();
        if (pointerCaptured) {     // 进来默认 pointerCaptured false
            // While captured, the UP that ends a touch begun before capture goes to
            // disableModeController and also continues into the routing below. Every other
            // captured event returns disableModeController's result.
            if (action == MotionEvent.ACTION_UP && touchDown) {
                touchDown = false;
                Log.v("TAG", "DisableModeController");
                disableModeController.onTouch(v, event);
            } else {
                return disableModeController.onTouch(v, event);
            }
        } else {
            if (action == MotionEvent.ACTION_DOWN) {
                touchDown = true;
            }
            if (action == MotionEvent.ACTION_UP) {
                touchDown = false;
            }
        }

        // 鼠标事件
        if (event.getSource() == InputDevice.SOURCE_MOUSE && !aac) {
            setMouseCaptured(false);
            setCursorVisible(false);

            Log.v("TAG", "ExternalMouseController");
            return externalMouseController.onTouch(v, event);
        }

        // TouchMode (Touchpad)
        if (activeTouchListener instanceof TouchModeController) {

            Log.v("TAG", "TouchModeController");
            setTouchMode(false);
            setCursorVisible(false);

        } else {  // 触屏

            Log.v("TAG", "NO TouchModeController");
            setTouchMode(true);
            setCursorVisible(true);
        }

        return activeTouchListener.onTouch(v, event);
    }

    /**
     * Callbacks to the embedding UI: raw touch and generic-motion events, keyboard show requests,
     * and orientation changes derived from setResolution.
     */
    public interface ControllerListener {
        void onTouch(View v, MotionEvent event);
        void onKeyboardShowChange();
        void onKeyboardShowChange(boolean canclick);
        void onGenericMotion(View v, MotionEvent event);
        void onConfigurationChanged(int orientation);
    }
}

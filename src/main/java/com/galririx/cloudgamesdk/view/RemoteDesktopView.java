/*
 * Hosts a remote-desktop session inside a FrameLayout: a full-screen render view underneath, an
 * input overlay from the input controller on top, and a status machine that gates every public
 * call. init() must run first, from STATIC; it builds the stream client, input controller and
 * decoder and wires each to shared listeners, ending in INITIALIZEND. setParameter() gives all
 * three the same address, token and stream type and moves to READY. connect() tags them with one
 * fresh UUID and hands the launch to LaunchRunnable on a new thread. stop() clears their running
 * flags and hands shutdown to StopRunnable; helper classes reach private state through the
 * package-level static accessors.
 */
package com.galririx.cloudgamesdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galririx.cloudgamesdk.Interface.IRemoteDesktopCallBack;
import com.galririx.cloudgamesdk.exception.IllegalArgumentException;
import com.galririx.cloudgamesdk.exception.IllegalStateException;

import java.util.UUID;

/* 远程桌面view，只提供视图渲染与输入功能 */
public class RemoteDesktopView extends FrameLayout {

    /* 远程桌面播放器状态 */
    public enum PlayerState {
        /**
         * init() accepts only this state, and setupDefaults puts every new view into it.
         */
        STATIC,    // 静止状态
        INITIALIZING,  //初始化中
        INITIALIZEND,   // 初始化完成
        /**
         * setParameter leaves the view here and may be called again from READY to replace the
         * settings; connect() accepts only this state.
         */
        READY,          // 就绪，外部赋初值就会进入此状态
        LAUNCHERING,   // 启动中
        RUNING,        // 运行中
        STOPING        // 停止中
    }

    /* 远程桌面view控制参数 */
    public static class ConfigParameter {
        /**
         * setParameter rejects a config whose ip or token is null or whose port is still -1, so
         * these three must be set by the caller; any other port value passes the check.
         */
        public String ip = null;
        public int port = -1;
        public String token = null;

        /**
         * The -1 initializers of rcvBuf and streamType are overwritten by the constructor, so a
         * new config starts with rcvBuf 120 * 1000 = 120000 and streamType 0.
         */
        public int rcvBuf = -1;

        /* 流类型，默认是0 */
        public int streamType = -1;

        /**
         * setParameter copies this flag unchanged to the decoder, the stream client and the input
         * controller.
         */
        public boolean isConnectAndroid = false;

        public ConfigParameter() {
            rcvBuf = 120 * 1000;
            streamType = 0;

            isConnectAndroid = false;
        }
    }

    private static String TAG = "RemoteDesktopView";

    /**
     * Volatile because the input senders and setControlModel read it without the lock, while
     * writes go through the synchronized setStatus.
     */
    private volatile PlayerState status = PlayerState.STATIC;
    /**
     * Volatile so a Surface stored through assignSurface is visible to a thread that later reads
     * it through getSurface.
     */
    private volatile Surface surface = null;
    /**
     * Starts as TOUCH, so setControlModel(TOUCH) on a fresh view returns true at once without
     * touching the still-null input controller.
     */
    private ControlModel controlModel = ControlModel.TOUCH;

    private IRemoteDesktopCallBack callBack = null;

    private RenderSurfaceView surfaceView = null;           // 渲染视图
    private CloudGameController inputController = null;            // 输入控制

    private VideoStreamClient streamClient = null;          // 视频流客户端
    private SrtAudioStream videoDecoder = null;       // 视频解码器

    /**
     * The same instance is handed to the stream client and the decoder in init(), and
     * getStatisticsData returns this object itself rather than a snapshot.
     */
    private StatisticsData statisticsData = null;       // 统计数据

    /**
     * All listener objects are built per view with a reference to it; the one streamListener is
     * registered with all three components in init().
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);
    private VideoRenderer.SurfaceListener videoListener = new StreamSurfaceListener(this);

    private SrtStream.Listener streamListener = new CloudStreamListener(this);

    /* 输入事件监听器 */
    private CloudGameController.ControllerListener inputListener = new InputEventForwarder(this);

    public RemoteDesktopView(Context context) {
        super(context);

        // Each of the four constructors ends in setupDefaults, so every view starts in STATIC with
        // its own StatisticsData.
        setupDefaults(context);
    }

    public RemoteDesktopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupDefaults(context);
    }

    public RemoteDesktopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupDefaults(context);
    }

    public RemoteDesktopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupDefaults(context);
    }


    /// 设置一些默认配置
    private void setupDefaults(Context context) {

        // 初始化默认状态
        setStatus(PlayerState.STATIC);

        statisticsData = new StatisticsData();
    }

    /// 设置播放器状态
    private synchronized void setStatus(PlayerState newStatus)
    {
        status = newStatus;
    }

    /* 供启动、停止、Surface 与流事件回调访问私有状态 */
    static String getLogTag() { return TAG; }
    /**
     * Static accessors taking the view let classes in this package, such as the launch, stop and
     * listener classes, read and change private fields.
     */
    static PlayerState getStatus(RemoteDesktopView view) { return view.status; }
    static void applyStatus(RemoteDesktopView view, PlayerState state) { view.setStatus(state); }
    static Surface getSurface(RemoteDesktopView view) { return view.surface; }
    static void assignSurface(RemoteDesktopView view, Surface surface) { view.surface = surface; }
    static void assignControlModel(RemoteDesktopView view, ControlModel model) { view.controlModel = model; }
    static IRemoteDesktopCallBack getCallBack(RemoteDesktopView view) { return view.callBack; }
    static CloudGameController getInputController(RemoteDesktopView view) { return view.inputController; }
    static VideoStreamClient getStreamClient(RemoteDesktopView view) { return view.streamClient; }
    static SrtAudioStream getVideoDecoder(RemoteDesktopView view) { return view.videoDecoder; }

    /* 连接到远程桌面 */
    public synchronized void connect() {

        // 必须在就绪状态才能触发连接
        if(this.status != PlayerState.READY ) {
            // This is the SDK's own IllegalStateException from its exception package, not the
            // java.lang one.
            throw new IllegalStateException("状态错误，只能在就绪(READY)状态调用此接口 当前状态:" + status);
        }

        /// 保存一个uuid
        final String uuid = UUID.randomUUID().toString();
        // One UUID is given to all three components, so the stream client, decoder and input
        // controller of a session share the same identifier.
        streamClient.setUuid(uuid);
        videoDecoder.setStreamId(uuid);
        inputController.setToken(uuid);

        // The decoder and input controller are marked running before the launch thread starts,
        // while the stream client's flag is set false at this point.
        videoDecoder.setRunning(true);
        inputController.setRunning(true);
        streamClient.setRunning(false);

        // 创建一个独立的线程来处理
        Runnable r = new LaunchRunnable(this);
        // connect moves the status to LAUNCHERING under the lock. Any later transition happens in
        // LaunchRunnable on its own thread.
        setStatus(PlayerState.LAUNCHERING);
        // connect() returns at once; because status is already LAUNCHERING, a second connect()
        // throws instead of starting another thread.
        new Thread(r).start();
    }


    /* 获取统计数据 */
    public StatisticsData getStatisticsData() {
        // Needs no lock or state check: the object exists from construction on.
        return statisticsData;
    }

    /**
     * Runs once from STATIC and must precede setParameter, which accepts only INITIALIZEND or
     * READY, so the components it builds are never null there.
     */
    public synchronized void init() {

        // 状态错误
        if(status != PlayerState.STATIC) {
            // 抛出异常
            throw new IllegalStateException("不可重复初始化 当前状态:" + status);
        }

        // INITIALIZING is set first so setControlModel, which reads status without the lock,
        // returns false while the components are still being built.
        setStatus(PlayerState.INITIALIZING);

        // 初始化视频流客户端
        streamClient = new VideoStreamClient(statisticsData);
        streamClient.init();
        streamClient.setStreamListener(streamListener);

        // 初始化输入
        inputController = new CloudGameController(this.getContext());
        inputController.init();
        inputController.setStreamListener(streamListener);
        inputController.setListener(inputListener);

        // 初始化解码器
        videoDecoder = new SrtAudioStream(statisticsData);
        videoDecoder.prepare();
        videoDecoder.setStreamListener(streamListener);
        // 添加一个渲染视图
        surfaceView = new RenderSurfaceView(this.getContext());
        // 注册Surface
        surfaceView.getHolder().addCallback(surfaceCallback);
        // 注册SurfaceView事件回调
        surfaceView.getRenderer().setSurfaceListener(videoListener);
        // 配置UI
        surfaceView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        surfaceView.setKeepScreenOn(true);

        // 添加渲染组件
        FrameLayout.LayoutParams surlayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 添加视频渲染
        this.addView(surfaceView, surlayout);

        // 添加输入界面到渲染组件
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(inputController.getLayout(), layout);
        // 设置触控目标View
        inputController.setTargetView(surfaceView);

        // Only now may setParameter run; reaching RUNING is left to the classes that receive the
        // status accessors.
        setStatus(PlayerState.INITIALIZEND);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /* 发送键盘事件
    * @param virtualkeycode 键盘键码
    * @param scancode 键盘扫描码
    * @param flags 键盘事件参数
    */
    public void sendKeyboard(boolean virtualkey, short virtualkeycode, int keycode, short scancode,  int flags) {

        // Input outside RUNING is dropped silently rather than throwing, unlike connect() and
        // stop(); the same check guards every sender below.
        if (status != PlayerState.RUNING) {
            return;
        }
        inputController.sendKeyEvent(virtualkey, virtualkeycode, keycode, scancode, flags);

    }

    /* 发送鼠标按键事件 */
    public void sendMouseKey(boolean virtualkeycode, int left, float scancode, float flags) {

        if(status != PlayerState.RUNING) {
            return;
        }
        inputController.sendMouseButtonAt(virtualkeycode, left, scancode, flags);
    }

    /* 发送鼠标滚轮事件 */
    public void sendMouseWheel(float scancode, float flags) {
        if(status != PlayerState.RUNING) {
            return;
        }
        inputController.sendMouseWheelAt(scancode, flags);

    }

    /* 发送手柄信息 */
    public void sendXboxJoypad(int index, int left, int scancode) {
        if(status != PlayerState.RUNING) {
            return;
        }
        // index, left and scancode are passed through unchanged as the three arguments of
        // sendCommand.
        inputController.sendCommand(index, left, scancode);

    }

    /* 设置 UI 的回调接口，可能调用多次，将覆盖前值 */
    public void setCallBack(IRemoteDesktopCallBack callback)
    {
        // Not synchronized; getCallBack returns whatever callback was set last, which may still be
        // null.
        callBack = callback;
    }

    /**
     * Returns false only before INITIALIZEND, when the input controller may not exist yet;
     * example: in READY, switching from TOUCH to MOUSE stores MOUSE, calls setTouchMode(true) and
     * shows the cursor, then returns true.
     */
    public boolean setControlModel(ControlModel newControlModel)
    {
        // 没有变化
        if(controlModel == newControlModel) {
            return true;
        }

        if(status == PlayerState.STATIC || status == PlayerState.INITIALIZING) {
            return false;
        }

        controlModel = newControlModel;

        if(controlModel == ControlModel.TOUCH) {

            // 切换到手指模式
            inputController.setTouchMode(false);
            inputController.setCursorVisible(false);

        } else if(controlModel == ControlModel.MOUSE) {
            // 切换到鼠标模式
            inputController.setTouchMode(true);
            inputController.setCursorVisible(true);
        }

        return true;
    }

    public void setEncodeBitrate(int bitrate)
    {
        if(status != PlayerState.RUNING)
        {
            return;
        }

        // Zero and negative rates are ignored; a positive rate is sent as the value of command
        // code 13.
        if(bitrate <= 0) {
            return;
        }

        inputController.sendCommandWithValue(13, bitrate);
    }

    /* 设置连接参数 */
    public synchronized void setParameter(ConfigParameter config) {

        // Allowing READY as well as INITIALIZEND lets the caller replace the settings any number
        // of times before connect().
        if(status != PlayerState.INITIALIZEND
            && status != PlayerState.READY) {
            throw new IllegalStateException("状态错误，只能在初始化完毕(INITIALIZEND)或 就绪(READY)状态调用此接口 当前状态:" + status);
        }

        // 先判断参数
        if(config == null
                || config.ip == null || config.port == -1 || config.token == null) {

            // When config is null the message adds nothing after it; otherwise it lists ip, port
            // and token.
            throw new IllegalArgumentException("配置参数异常，请检查参数 parameter:" + config
                    + (config == null ? "" : " ip:" + config.ip + " port:" + config.port + " token:" + config.token));
        }

        // 初始化配置
        videoDecoder.setStreamType(config.streamType);
        videoDecoder.setAccessToken(config.token);
        videoDecoder.setAddress(config.ip, config.port);
        videoDecoder.setConnectAndroid(config.isConnectAndroid);

        streamClient.setStreamType(config.streamType);
        streamClient.setAccessToken(config.token);
        streamClient.setAddress( config.ip,  config.port);
        streamClient.setConnectAndroid(config.isConnectAndroid);

        inputController.setStreamType(config.streamType);
        inputController.setAccessToken(config.token);
        inputController.setAddress( config.ip,  config.port);
        inputController.setConnectAndroid(config.isConnectAndroid);

        // The stream client is given the input controller as its sink, which links the two
        // components beyond their shared settings.
        streamClient.setSink(inputController);

        setStatus(PlayerState.READY);
    }

    /* 设置视角灵敏度 */
    public void setSensitivity(float scale) {

        if(status != PlayerState.RUNING) {
            return;
        }

        // The scale is forwarded without any range check.
        inputController.setScale(scale);
    }

    /* 开始停止远程桌面 */
    public synchronized void stop() {

        // 必须在运行或启动中状态才能触发停止
        if(status != PlayerState.RUNING &&  status != PlayerState.LAUNCHERING) {
            throw new IllegalStateException("状态错误，只能在运行(RUNING)或 启动中（LAUNCHERING）状态调用此接口 当前状态:" + status);
        }

        // 马上关闭，通知各模块停止工作
        videoDecoder.setRunning(false);
        streamClient.setRunning(false);
        inputController.setRunning(false);

        // 改变状态到正在关闭
        final PlayerState laststatus = status;
        setStatus(PlayerState.STOPING);

        // 开启一个线程来处理关闭
        Runnable r = new StopRunnable(this, laststatus);
        // stop() returns at once; a second stop() throws because status is already STOPING.
        new Thread(r).start();
    }

}

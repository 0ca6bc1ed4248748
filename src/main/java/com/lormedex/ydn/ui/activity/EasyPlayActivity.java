/*
 * Runs a remote cloud-desktop session inside a RemoteDesktopView and turns local touch, keyboard
 * and gamepad input into remote keyboard, mouse and Xbox joypad events. initData reads the session
 * entity from the intent, configures and connects the view, starts a one-second tick, shows a
 * floating button and registers for heartbeat callbacks. The left, right and config panels and two
 * soft keyboards call back into this activity, which shows, hides and reconfigures them. The
 * virtual key layout comes from the server through loadControlConfig, falling back to
 * requestControlConfig and then to loadDefaultKeyMapper. Heartbeat replies carry the remaining
 * play term, which drives the warning dialogs and closes the session at zero.
 */
package com.lormedex.ydn.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.R;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzf.easyfloat.EasyFloat;
import com.galririx.cloudgamesdk.Interface.IRemoteDesktopCallBack;
import com.galririx.cloudgamesdk.view.ControlModel;
import com.galririx.cloudgamesdk.view.RemoteDesktopView;
import com.galririx.cloudgamesdk.view.keyboard.KeyBoardBut;
import com.galririx.cloudgamesdk.view.keyboard.WindowKeyboardView;
import com.galririx.cloudgamesdk.view.tincorekeymapper.KeymapperView;
import com.galririx.cloudgamesdk.view.tincorekeymapper.OperationButton;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.WeldaVoEntity;
import com.lormedex.ydn.entity.EventMessage;
import com.lormedex.ydn.entity.KeyMapperEntity;
import com.lormedex.ydn.entity.SaveConfigEntity;
import com.lormedex.ydn.helper.CommonHeartBeatHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.widget.createView.ConfigControlView;
import com.lormedex.ydn.widget.createView.KeyBoardView;
import com.lormedex.ydn.widget.createView.LeftControlView;
import com.lormedex.ydn.widget.createView.RightControlView;
import com.lormedex.ydn.widget.createView.SendCodeUtils;
import com.lormedex.ydn.widget.dialog.CoinShortDialog;
import com.lormedex.ydn.widget.dialog.LogoutClusterDialog;
import com.lormedex.ydn.widget.dialog.PlayTimeShortDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ui.listener.EasyPlayConfirmListener;
import app.ui.listener.EasyPlayHolder;
import app.ui.listener.EasyPlayHttpListener;
import app.ui.listener.ContextDismissListener;
import app.ui.listener.EasyPlayResultListener;
import app.ui.listener.EasyPlayTouchListener;
import app.ui.listener.EasyPlayViewBinder;
import app.ui.listener.ErrorLogConsumer;
import app.ui.listener.PlayTimeTickConsumer;
import app.ui.listener.ViewBindListener;
import app.ui.dialog.CoinShortDialogCallback;
import app.ui.dialog.HangTimeDialog;
import app.ui.dialog.OptionCallback;
import com.lzf.easyfloat.anim.DefaultAnimator;

import me.jessyan.autosize.internal.CustomAdapt;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The activity itself implements every panel, keyboard, remote-view and heartbeat callback, so
 * each of those components calls straight back into these methods once initData has registered it.
 */
public class EasyPlayActivity extends MActivity implements CustomAdapt, LeftControlView.ControlCallBack, RightControlView.ControlCallBack, KeyBoardView.ControlCallBack, ConfigControlView.ControlCallBack, IRemoteDesktopCallBack, KeymapperView.KeyboardActionListener, WindowKeyboardView.KeyboardActionListener, CommonHeartBeatHelper.HeartBeatCallBack {

    @BindView(R.id.cv_left)
    public LeftControlView cv_left;
    @BindView(R.id.cv_right)
    public RightControlView cv_right;
    @BindView(R.id.cv_config)
    public ConfigControlView cv_config;
    @BindView(R.id.android_keyboard)
    public KeyBoardView androidKeyboard;
    @BindView(R.id.virtual_handle_mapper)
    public KeymapperView virtualHandleMapper;
    @BindView(R.id.pc_softKeyboard)
    public WindowKeyboardView pcSoftKeyboard;
    @BindView(R.id.remoteView)
    public RemoteDesktopView remoteView;
    /**
     * Session description read from the "applyEntity" extra; when it is null, initData stops
     * before any connection, timer or floating panel is set up.
     */
    public WeldaVoEntity weldaVoEntity;
    public String deviceIp;
    public int devicePort;
    /**
     * Static, so the static requestControlConfig can build its m_key from it; each initData
     * overwrites it for every instance.
     */
    public static String appId;
    /**
     * Sent to the remote view as the connection token in initData.
     */
    public String connectId;
    public String clusterName;
    public RemoteDesktopView.ConfigParameter configParameter;
    /**
     * Pixel height captured once in initData and reused for the PC keyboard height, dialog widths
     * and the remote view size.
     */
    public int screenHeight;
    public AlphaAnimation fadeOutAnimation;
    public AlphaAnimation fadeInAnimation;
    public int screenModel = 0;
    public long startTime; // 开始进入界面计时
    /**
     * Built by the heartbeat when the term is 3 or 5, and dismissed when a PlayMemberCallback
     * event arrives in onMainThread.
     */
    public BaseDialog coinDialog;
    /**
     * Built at most once, by the first heartbeat reporting a term between 5 and 30; its cancel
     * button dismisses it.
     */
    public BaseDialog playTimeDialog;
    /**
     * Read from MMKV at start; restartGame only posts the restart request when this is non-empty.
     */
    public String boxParams;
    /**
     * One-second play-time tick; disposed before a new subscription in initData and in onDestroy
     * so ticks never stack or outlive the activity.
     */
    public Disposable timerDisposable;
    /**
     * Any value other than 1 is treated as PC keyboard by toggleKeyboard and onKeyboardShowChange.
     */
    public int keyboardMode = 1; // 0  pc键盘  1 安卓键盘
    public String configurationName;
    public String deviceName;
    /**
     * Set true only by OnConnectSuccess and false on connect failure or interruption.
     */
    public boolean connected;
    public int lastDpadKey = -1; // 记录最后一次按下的方向键
    /**
     * -1 means no direction held; otherwise KeyEvent.ACTION_DOWN or ACTION_UP from the last hat
     * reading.
     */
    public int dpadState = -1;
    // 游戏手柄按键事件处理逻辑，每次只发一个动作，只需设置一个值
    public int stickSendPhase = 1; // 左摇杆发送状态位，X轴与Y轴数据交替发送
    /**
     * Like stickSendPhase, the value is the axis index handleJoypadMotion sends next: this one
     * alternates 2 and 3, stickSendPhase alternates 0 and 1, so the first left-stick sample sends
     * Y.
     */
    public int triggerSendPhase = 2; // 右摇杆发送状态位，X轴与Y轴数据交替发送
    /**
     * Last term from the heartbeat; 0 until the first reply, and handed to HangTimeDialog.
     */
    public long remainingTerm;
    /**
     * One-shot guard so the under-30 warning dialog appears only once per activity instance.
     */
    public boolean termWarningPending = true;
    /** 按在画面上的手指数，由 EasyPlayTouchListener 计数 */
    public int fingerCount;

    @Override
    public int getLayoutId() {
        return 2131427372;
    }

    // 关闭状态栏
    @Override
    public ImmersionBar createStatusBarConfig() {
        // Hides the system bars so the remote picture fills the screen.
        return super.createStatusBarConfig()
                .hideBar(BarHide.FLAG_HIDE_BAR);
    }

    @Override
    public void initData() {
        // Removes any floating button with the same tag left from an earlier session before a new
        // one is built later in this method.
        EasyFloat.dismiss("PlayEasyFloat", true);
        boxParams = MMKVUtils.get().getString("boxParams");
        startTime = System.currentTimeMillis();
        screenHeight = DensityUtil.getScreenHeight(getContext());
        configurationName = getIntent().getStringExtra("configurationName");
        weldaVoEntity = (WeldaVoEntity) getIntent().getSerializableExtra("applyEntity");
        // Returning here skips remoteView setup, the timer, the floating button and the heartbeat,
        // so the screen stays inert.
        if (weldaVoEntity == null) {
            return;
        }
        deviceIp = weldaVoEntity.getDeviceIp(); //设备IP地址
        String deviceId = weldaVoEntity.getDeviceId();
        appId = weldaVoEntity.getAppId();
        devicePort = weldaVoEntity.getDevicePort(); // 设备端口号
        String token = weldaVoEntity.getToken();// 连接设备的token
        connectId = weldaVoEntity.getConnectId();// 连接ID
        clusterName = weldaVoEntity.getClusterName();// 集群名称
        deviceName = weldaVoEntity.getDeviceName();// 设备名称
        //显示云设备面板的渐变动画
        fadeOutAnimation = new AlphaAnimation(1f, 0f);
        fadeInAnimation = new AlphaAnimation(0f, 1f);
        // Both 800 ms animations are shared by every panel show and hide below.
        fadeOutAnimation.setDuration(800);
        fadeInAnimation.setDuration(800);
        // 初始化远端模块
        try {
            // Must run before setParameter and connect; a failure is only logged and setup carries
            // on.
            remoteView.init();
        } catch (com.galririx.cloudgamesdk.exception.IllegalStateException e) {
            e.printStackTrace();
        }
        // 重新设置SoftKeyboard高度为屏幕高度的7/10
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pcSoftKeyboard.getLayoutParams();
        // PC keyboard takes 7/10 of the screen height, e.g. 1080 px gives 1080 * 7 / 10 = 756 px.
        layoutParams.height = screenHeight * 7 / 10;
        pcSoftKeyboard.setLayoutParams(layoutParams);

        cv_left.setControlCallBack(this);
        cv_right.setControlCallBack(this);
        cv_config.setControlCallBack(this);
        androidKeyboard.setControlCallBack(this);
        remoteView.setCallBack(this);
        // Mouse mode is the starting control model; mouseTouchModel switches between it and touch
        // mode later.
        remoteView.setControlModel(ControlModel.MOUSE); // 设置鼠标模式

        // The sp_6 dimension comes back in pixels, so it is converted to sp before being used as
        // the key text size.
        pcSoftKeyboard.setTextSize((int) Utils.px2sp(getContext(), getContext().getResources().getDimension(R.dimen.sp_6)));
        virtualHandleMapper.setKeyboardActionListener(this);
        pcSoftKeyboard.setKeyboardActionListener(this);

        // 设置连接参数
        configParameter = new RemoteDesktopView.ConfigParameter();
        configParameter.ip = deviceIp;
        configParameter.port = devicePort;
        // The connection id, not the entity's token field, is what the view sends as its token.
        configParameter.token = connectId;
        try {
            // A bad parameter is only logged; connect is still attempted below.
            remoteView.setParameter(configParameter);
        } catch (com.galririx.cloudgamesdk.exception.IllegalStateException | com.galririx.cloudgamesdk.exception.IllegalArgumentException e) {
            e.printStackTrace();
        }
        try {
            // If connect throws, OnConnectFail closes the session and initData returns before the
            // timer, floating button and heartbeat are set up.
            remoteView.connect(); //连接
        } catch (com.galririx.cloudgamesdk.exception.IllegalStateException e) {
            e.printStackTrace();
            OnConnectFail();
            return;
        }

        // Disposes any earlier timer first so a repeated initData never runs two tick streams.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        // Every 1000 ms the tick is observed on the main thread by PlayTimeTickConsumer; errors go
        // to ErrorLogConsumer instead of crashing the stream.
        timerDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlayTimeTickConsumer(this), ErrorLogConsumer.INSTANCE);
        // The "PlayEasyFloat" tag ties this floating button to hideLeftControlPanel, which shows
        // it, and to initData and onDestroy, which dismiss it.
        EasyFloat.Builder builder = EasyFloat.with(this);
        builder.setTag("PlayEasyFloat");
        com.lzf.easyfloat.enums.SidePattern sidePattern = com.lzf.easyfloat.enums.SidePattern.RESULT_LEFT;
        builder.setSidePattern(sidePattern);
        builder.setImmersionStatusBar(true);
        // Places the button 60 dp down from its anchor; drag is enabled and the side pattern snaps
        // it to the left result edge.
        builder.setGravity(3, 0, DensityUtil.dp2px(getContext(), 60));
        DefaultAnimator floatAnimator = new DefaultAnimator();
        builder.setAnimator(floatAnimator);
        builder.setDragEnable(true);
        ViewBindListener invokeView = new ViewBindListener(this);
        // ViewBindListener receives the inflated floating layout to wire up its views;
        // EasyPlayViewBinder gets the float lifecycle callbacks.
        builder.setLayout(2131427616, invokeView);
        EasyPlayViewBinder callbacks = new EasyPlayViewBinder(this);
        builder.registerCallbacks(callbacks);
        builder.setMatchParent(false, false);
        builder.show();
        // Starts the picture in option 2, the 16:9 sizing in applyRemoteViewRatio.
        applyRemoteViewRatio(2);
        // 虚拟键盘震动反馈
        pcSoftKeyboard.setVibrator(true);
        androidKeyboard.setVibrator(true);

        if (remoteView != null) {
            // EasyPlayTouchListener handles touches on the picture and keeps fingerCount up to
            // date.
            remoteView.setOnTouchListener(new EasyPlayTouchListener(this));
        }
        // 初始化设置心跳的回调接口
        CommonHeartBeatHelper.getInstance().setBeatCallBack(this);
        // The callback is registered before the client is initialised so replies reach
        // commonHeartBeat; the periodic beat itself only starts in OnConnectSuccess.
        CommonHeartBeatHelper.getInstance().initHeartbeatClient(configurationName);
        // Shows the cluster and device names on the left panel.
        cv_left.setClusterName(clusterName);
        cv_left.setDeviceName(deviceName);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // getRootWindowInsets exists only from API 23, so older devices skip notch handling and
        // keep the layout's default spacer visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isNotch = DensityUtil.IsNotchScreen(this, getWindow().getDecorView().getRootWindowInsets());
            DensityUtil.saveScreen(this, isNotch);
            View topView = cv_left.getMarginLeftView();
            View topConifgView = cv_config.getMarginLeftView();
            // On a notched screen the left and config panels show their left spacer views so their
            // content clears the cutout; otherwise the spacers are removed.
            if (isNotch) {
                if (null != topView) {
                    topView.setVisibility(View.VISIBLE);
                }
                if (null != topConifgView) {
                    topConifgView.setVisibility(View.VISIBLE);
                }
            } else {
                if (null != topView) {
                    topView.setVisibility(View.GONE);
                }
                if (null != topConifgView) {
                    topConifgView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public boolean isBaseOnWidth() {
        // AutoSize adapts on height rather than width, matching getSizeInDp below.
        return false;
    }

    // 以高度做为基准
    @Override
    public float getSizeInDp() {
        // Returns the screen height reported by DensityUtil as the design size, so the layout
        // scales to one design unit per reported unit of height.
        int height = DensityUtil.screenHeight(getContext());
        Logger.d("sizeInDp" + height);
        return height;
    }

    @Override
    public void imageScale(int deviceId) {
        // The argument is the picture ratio option consumed by applyRemoteViewRatio.
        applyRemoteViewRatio(deviceId);
    }

    // 按键透明度设置
    @Override
    public void keyClarity(int deviceId) {
        // The slider value is a percentage, e.g. 60 becomes alpha 0.6, applied to the key mapper
        // and both soft keyboards.
        float keySclAlpha = ((float) deviceId) / 100f;
        virtualHandleMapper.setAlpha(keySclAlpha);
        pcSoftKeyboard.setAlpha(keySclAlpha);
        androidKeyboard.setAlpha(keySclAlpha);
    }

    // 是否开启键盘震动
    @Override
    public void keyShake(boolean deviceId) {
        pcSoftKeyboard.setVibrator(deviceId);
        androidKeyboard.setVibrator(deviceId);
    }

    // 虚拟键盘是否显示隐藏
    @Override
    public void keySwitch(boolean deviceId) {
        // 手动隐藏左侧窗口
        hideLeftControlPanel();
        // Showing the mapper also re-fetches the server layout, which may rebuild the buttons once
        // it arrives.
        if (deviceId) {
            // 获取按键映射
            loadControlConfig();
            virtualHandleMapper.setVisibility(View.VISIBLE);
        } else {
            virtualHandleMapper.setVisibility(View.INVISIBLE);
        }
    }

    // 手动隐藏左侧窗口
    public final void hideLeftControlPanel() {
        // Bringing back the floating button when the left panel hides gives the user a way to
        // reopen it.
        EasyFloat.show("PlayEasyFloat");

        cv_left.setAnimation(fadeOutAnimation);
        cv_left.setVisibility(View.GONE);
    }

    @Override
    public void restartGame() {
        hideRightControlPanel();
        if (!TextUtils.isEmpty(boxParams)) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("boxParams", boxParams);
            EasyHttp.post(this).api(YdnApi.restartGame)
                    .json(paramsMap).request(new HttpCallback<>(new EasyPlayResultListener(this)));
        }
        try {
            remoteView.connect();
        } catch (com.galririx.cloudgamesdk.exception.IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void leaveComputer() {
        // Logout confirmation dialog at 3/4 of the screen height wide; the confirm action is
        // handled by EasyPlayConfirmListener.
        LogoutClusterDialog.Builder builder = new LogoutClusterDialog.Builder(getContext());
        builder.confirmListener = new EasyPlayConfirmListener(this);
        builder.setWidth(screenHeight * 3 / 4);
        builder.show();
    }

    @Override
    public void interimLeave() {
        hideRightControlPanel();
        // Clears the stored surplusHangTime, then moveTaskToBack keeps the activity and its
        // connection alive in the background.
        MMKVUtils.get().putLong("surplusHangTime", 0l);
        // 使活动任务退居后台
        this.moveTaskToBack(true);
    }

    @Override
    public void backstageHang() {
        hideRightControlPanel();
        // Passes the term from the last heartbeat, which is 0 if none has arrived yet.
        HangTimeDialog builder = new HangTimeDialog(getContext(), remainingTerm);
        builder.hostHolder = new EasyPlayHolder(this);
        builder.setWidth(screenHeight * 3 / 4).show();
    }

    /**
     * These panel actions only close the right panel here.
     */
    @Override
    public void openSpeed() {
        hideRightControlPanel();
    }

    @Override
    public void openMonitor(boolean deviceId) {
        hideRightControlPanel();
    }

    @Override
    public void windowSwitch() {
        hideRightControlPanel();
    }

    @Override
    public void rightSet() {
        // Switching to the config panel hides the mapper, the left panel's mapper state and the
        // right panel first; hideConfig later returns to the right panel.
        virtualHandleMapper.setVisibility(View.GONE);
        cv_left.HideVirtualHandleMapper();
        cv_right.setVisibility(View.GONE);
        // 显示画面配置
        cv_config.setVisibility(View.VISIBLE);
    }

    // 隐藏右侧窗口
    public final void hideRightControlPanel() {
        cv_right.setAnimation(fadeOutAnimation);
        cv_right.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        // Reloads the key layout on every resume, including the first one right after initData, so
        // changes made elsewhere show up.
        super.onResume();
        // 获取云电脑最新的按键映射
        loadControlConfig();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Float and timer are released before super.onDestroy so no tick reaches a destroyed
        // activity.
        EasyFloat.dismiss("PlayEasyFloat", true);
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        super.onDestroy();
    }

    /**
     * Back does nothing at the activity level; a back key from a keyboard device is instead sent
     * as a right mouse button in dispatchKeyEvent.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void rightHide() {
        hideRightControlPanel();
    }

    @Override
    public void moreSet() {
        hideLeftControlPanel();
        // Opening the right panel closes the left one first, so only one side panel is visible.
        cv_right.setAnimation(fadeInAnimation);
        cv_right.setVisibility(View.VISIBLE);
    }

    @Override
    public void leftHide() {
        hideLeftControlPanel();
    }

    @Override
    public void oneKeyRepair() {
        hideLeftControlPanel();
    }

    // 键盘模式切换
    @Override
    public void keyboardModel(int deviceId) {
        // Only records the mode; it takes effect the next time a keyboard is toggled or shown.
        this.keyboardMode = deviceId;
    }

    // 触屏模式与鼠标模式的切换
    @Override
    public void mouseTouchModel(boolean isChecked) {
        //隐藏左侧窗口
        hideLeftControlPanel();
        // Checked selects touch mode, unchecked mouse mode.
        remoteView.setControlModel(isChecked ? ControlModel.TOUCH : ControlModel.MOUSE);
    }

    // 灵敏度的调节
    @Override
    public void mouseKeen(final int deviceId) {
        // Slider value over 200 becomes the sensitivity, e.g. 100 gives 0.5.
        float speed = ((float) deviceId) / 200f;
        if (remoteView != null) {
            remoteView.setSensitivity(speed);
        }
    }

    // 虚拟键盘开关
    @Override
    public void virtualKeyboard() {
        //隐藏左侧窗口
        hideLeftControlPanel();
        // 开关虚拟键盘
        toggleKeyboard();
    }

    // 虚拟按键配置
    @Override
    public void cleanVirtualKeyMapper() {
        // 重新加载一次服务端配置
        loadControlConfig();
    }

    // 切换当前键盘模式对应的虚拟键盘的显示
    public final void toggleKeyboard() {
        // 0  pc键盘  1 安卓键盘
        if (keyboardMode == 1) {
            // Flips only the keyboard of the current mode; the other keyboard keeps its
            // visibility.
            if (androidKeyboard.getVisibility() == View.VISIBLE) {
                androidKeyboard.setVisibility(View.GONE);
            } else {
                androidKeyboard.setVisibility(View.VISIBLE);
            }
        } else {
            if (pcSoftKeyboard.getVisibility() == View.VISIBLE) {
                pcSoftKeyboard.setVisibility(View.GONE);
            } else {
                pcSoftKeyboard.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onKeyboardShowChange(boolean isKeyboardShow) {
        Logger.d("【云桌面连接-----onKeyboardShowChange---】" + isKeyboardShow);
        // Showing picks the keyboard for the current mode, but hiding always hides both.
        if (isKeyboardShow) {
            if (keyboardMode == 1) {
                androidKeyboard.setVisibility(View.VISIBLE);
            } else {
                pcSoftKeyboard.setVisibility(View.VISIBLE);
            }
        } else {
            pcSoftKeyboard.setVisibility(View.GONE);
            androidKeyboard.setVisibility(View.GONE);
        }
    }

    // 三指点击屏幕时切换虚拟键盘
    @Override
    public void onKeyboardShowChange() {
        Logger.d("【云桌面连接-----onKeyboardShowChange---三指点击屏幕】");
        toggleKeyboard();
    }

    @Override
    public void OnJoypadKeyAction(int keycode, int action, int param1) {
        // Joypad presses from the virtual mapper go to the remote unchanged.
        remoteView.sendXboxJoypad(keycode, action, param1);
    }

    // 鼠标按键回调
    @Override
    public void OnMouseKeyAction(final boolean action, final int button, final int x, final int y) {
        // Buttons 4 and 5 are the wheel codes applyConfig assigns to "up" and "down": a press
        // scrolls one notch and the release is dropped; other buttons pass through with their
        // coordinates.
        switch (button) {
            case 4:
                if (action) {
                    remoteView.sendMouseWheel(1.0f, 0);
                }
                break;
            case 5:
                if (action) {
                    remoteView.sendMouseWheel(-1.0f, 0);
                }
                break;
            default:
                remoteView.sendMouseKey(action, button, x, y);
                break;
        }
    }

    @Override
    public void OnConnectFail() {
        // Also reached from initData when connect throws.
        connected = false;
        toast("云电脑连接失败");
        closeRemoteSession();
        Logger.d("【云桌面连接-----OnConnectFail-----失败】");
    }

    @Override
    public void OnConnectSuccess() {
        // The heartbeat starts only once connected; the 5000 bitrate can later be changed by
        // imageQuality.
        connected = true;
        // 开启心跳定时
        CommonHeartBeatHelper.getInstance().sendHeartbeatExecution();
        remoteView.setEncodeBitrate(5000);
        Logger.d("【云桌面连接-----OnConnectSuccess-----成功】");
    }

    @Override
    public void OnConnectInterrupted() {
        toast("云电脑连接中断");
        connected = false;
        closeRemoteSession();
        Logger.d("【云桌面连接-----OnConnectInterrupted---中断】");
    }

    // 键盘回调监听，扫描码为 -1 的抬起事件用于切换虚拟键盘
    @Override
    public void OnKeyboardAction(boolean bDown, short usbcode, int ascii) {
        // A release carrying ascii -1 is the toggle signal and is not sent; every other event goes
        // to the remote with zero extra fields.
        if (!bDown && ascii == -1) {
            toggleKeyboard();
        } else {
            remoteView.sendKeyboard(bDown, usbcode, ascii, (short) 0, 0);
        }
    }

    @Override
    public void OnKeyboardAction(boolean bDown, short keyplat, int scancode, KeyBoardBut keyButton) {
        // The PC keyboard's -1 release closes only the PC keyboard instead of toggling.
        if (!bDown && scancode == -1) {
            pcSoftKeyboard.setVisibility(View.GONE);
        } else {
            remoteView.sendKeyboard(bDown, keyplat, scancode, (short) 0, 0);
        }
    }

    @Override
    public void OnEditModeClick(OperationButton view) {
    }

    /**
     * The first argument is parsed as the JSON reply and data.term is stored as remainingTerm; any
     * parse error or missing field is caught and logged. Between 5 and 30 the play-time dialog
     * shows once; a term of exactly 3 or 5 shows the coin dialog on every such beat; 0 closes the
     * session. E.g. 20 first shows the play-time dialog, a later 20 does nothing, 5 falls to the
     * coin dialog, 4 does nothing.
     */
    @Override
    public void commonHeartBeat(String appId, String status) {
        try {
            JSONObject jsonObject = JSON.parseObject(appId);
            int code = jsonObject.getInteger("code");
            String msg = jsonObject.getString("msg");
            JSONObject data = jsonObject.getJSONObject("data");
            long term = data.getLongValue("term");
            remainingTerm = term;
            //剩余时间小于30s触发
            if (termWarningPending && term < 30L && term > 5L) {
                termWarningPending = false;
                // Dialog work is posted to the UI thread whatever thread delivered the heartbeat.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        PlayTimeShortDialog.Builder builder = new PlayTimeShortDialog.Builder(getContext());
                        builder.listener = new OptionCallback() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // A status of "highPlayC" opens VipCenter on a specific item;
                                // otherwise it opens with PlayMemberCallback, the code
                                // onMainThread uses to dismiss coinDialog.
                                if ("highPlayC".equals(status)) {
                                    VipCenterActivity.startWithItem(getContext(), 0, -1, 1);
                                } else {
                                    VipCenterActivity.start(getContext(), 0, Constant.PlayMemberCallback);
                                }

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                playTimeDialog.dismiss();
                            }
                        };
                        playTimeDialog = builder.create();
                        // Skips showing while the activity is finishing, since a dialog on a
                        // finishing window cannot be shown.
                        if (playTimeDialog != null && !isFinishing()) {
                            playTimeDialog.show();
                        }
                    }
                });

            } else if (3 == term || 5 == term) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CoinShortDialog.Builder builder = new CoinShortDialog.Builder(getContext());
                        builder.listener = new CoinShortDialogCallback() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                if ("highPlayC".equals(status)) {
                                    VipCenterActivity.startWithItem(getContext(), 0, -1, 1);
                                } else {
                                    VipCenterActivity.start(getContext(), 0, Constant.PlayMemberCallback);
                                }

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                // Declining the coin dialog ends the session.
                                closeRemoteSession();
                            }
                        };
                        coinDialog = builder.create();
                        if (coinDialog != null && !isFinishing()) {
                            coinDialog.show();
                        }
                    }
                });

            } else if (0 == term) {
                // A term of exactly 0 closes the session.
                closeRemoteSession();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMainThread(EventMessage event) {
        // RemoteViewStop stops the stream and closes the screen unless it is already finishing;
        // PlayMemberCallback dismisses the coin dialog after a purchase.
        super.onMainThread(event);
        if (event == null) {
            return;
        }
        if (Constant.RemoteViewStop == event.getCode()) {
            //停止播放
            if (remoteView != null) {
                remoteView.stop();
            }
            if (!isFinishing()) {
                closeRemoteSession();
            }
        } else if (event.getCode() == Constant.PlayMemberCallback) {
            if (coinDialog != null) {
                coinDialog.dismiss();
            }
        }
    }

    @Override
    public void onConfigurationChanged(final int change) {
        Logger.d("【云桌面连接-----onConfigurationChanged---横竖屏切换】" + change);
    }

    // 获取云电脑最新的按键映射
    public final void loadControlConfig() {
        // m_key joins appId and the member id, e.g. "g1" and 42 give "g1_42", so
        // Constant.memberEntity must be set. h_value 1 asks for the first 50 saved layouts.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("m_key", appId + "_" + Constant.memberEntity.getId());
        paramsMap.put("page", 1);
        paramsMap.put("limit", 50);
        paramsMap.put("h_value", 1);
        EasyHttp.post(this).api(YdnApi.allControlConfig)
                .json(paramsMap).request(new HttpCallback<>(new OnHttpListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSucceed(Object result) {
                // 成功
                Logger.d(result.toString());
                try {
                    JSONObject res = JSON.parseObject(result.toString());
                    int code = res.getIntValue("code");
                    String msg = res.getString("msg");
                    // Only code 0 with a non-empty list containing an enabled entry is applied; a
                    // non-zero code, empty list, no enabled entry, parse error or failed request
                    // all fall back to requestControlConfig, which sends h_value 2.
                    if (code == 0) {
                        JSONObject data = res.getJSONObject("data");
                        String list = data.getString("list");
                        List<SaveConfigEntity> controlConfigList = JSON.parseArray(list, SaveConfigEntity.class);
                        if (controlConfigList == null || controlConfigList.size() == 0) {
                            requestControlConfig(EasyPlayActivity.this);
                        } else {
                            SaveConfigEntity atyLastUseConfig = findEnabledConfig(EasyPlayActivity.this, controlConfigList);
                            if (atyLastUseConfig == null) {
                                requestControlConfig(EasyPlayActivity.this);
                            } else {
                                applyConfig(EasyPlayActivity.this, atyLastUseConfig);
                            }
                        }
                    } else {
                        requestControlConfig(EasyPlayActivity.this);
                        Logger.d(msg);
                    }
                } catch (Exception e) {
                    requestControlConfig(EasyPlayActivity.this);
                }
            }

            @Override
            public void onFail(Exception e) {
                requestControlConfig(EasyPlayActivity.this);
                toast(e.getMessage());
            }
        }));
    }

    // 查找第一个已启用的按键配置
    public static SaveConfigEntity findEnabledConfig(EasyPlayActivity activity, List<SaveConfigEntity> controlConfigList) {
        // Returns the first entry in list order with is_enabled equal to 1, or null when none is
        // enabled or the list is empty.
        for (int i = 0; i < controlConfigList.size(); i++) {
            if (controlConfigList.get(i).getIs_enabled() == 1) {
                return controlConfigList.get(i);
            }
        }
        return null;
    }

    /**
     * Static, so it always works on the activity passed in rather than on this.
     */
    public static void applyConfig(EasyPlayActivity activity, SaveConfigEntity atyLastUseConfig) {
        // 存在使用中的配置信息，更新配置页面按键配置名称
        if (activity.cv_right != null && activity.cv_right.getTv_control_name() != null) {
            // The right panel's title is updated even when the layout value below is empty.
            activity.cv_right.getTv_control_name().setText(atyLastUseConfig.getTitle());
        }
        String value = atyLastUseConfig.getM_value();
        // An empty m_value leaves the current buttons untouched; a non-empty one replaces them.
        if (!TextUtils.isEmpty(value)) {
            //清理之前的按键配置
            activity.virtualHandleMapper.clean();
            try {
                List<KeyMapperEntity> configKeyMapperList = JSON.parseArray(value, KeyMapperEntity.class);
                // An empty parsed list loads the default layout instead of leaving the mapper
                // blank.
                if (configKeyMapperList == null || configKeyMapperList.size() == 0) {
                    activity.loadDefaultKeyMapper();
                } else {
                    // Positions use the same units as loadDefaultKeyMapper, whose values lie
                    // between 0 and 1.
                    activity.virtualHandleMapper.setVisibility(View.VISIBLE);
                    for (int i = 0; i < configKeyMapperList.size(); i++) {
                        KeyMapperEntity keyMapperEntity = configKeyMapperList.get(i);
                        String keyword = keyMapperEntity.getKeyword();
                        float centerX = keyMapperEntity.getCenterX();
                        float centerY = keyMapperEntity.getCenterY();
                        int scancode = keyMapperEntity.getScancode();
                        int keyType = keyMapperEntity.getKeyType();
                        // keyType selects the widget: 2 keyboard key, 3 rocker, 1 joypad button, 4
                        // direction pad, 5 mouse button or wheel; any other type or unmatched
                        // keyword is skipped.
                        if (keyType == 2) {
                            // 键盘
                            KeyBoardBut code = new KeyBoardBut(keyword, scancode, true);
                            activity.virtualHandleMapper.addButton(code, centerX, centerY);
                        } else if (keyType == 3) {//摇杆
                            // "wsad" and "sxzy" select rocker styles 2 and 1; the same keywords
                            // choose direction pad styles 2 and 1 for keyType 4.
                            if (keyword.equalsIgnoreCase("wsad")) {
                                activity.virtualHandleMapper.addRocker(2, centerX, centerY);
                            } else if (keyword.equalsIgnoreCase("sxzy")) {
                                activity.virtualHandleMapper.addRocker(1, centerX, centerY);
                            }
                        } else if (keyType == 1) {
                            // Joypad keywords are matched case-insensitively, each against one
                            // JoypadType.
                            if (keyword.equalsIgnoreCase("sb_direction")) {
                                activity.virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.DIRECTION, centerX, centerY);
                            } else if (keyword.equalsIgnoreCase("sb_back")) {
                                activity.virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.BACK, centerX, centerY);
                            } else if (keyword.equalsIgnoreCase("sb_start")) {
                                activity.virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.START, centerX, centerY);
                            } else if (keyword.equalsIgnoreCase("sb_a")) {
                                activity.virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.A, centerX, centerY);
                            } else if (keyword.equalsIgnoreCase("sb_b")) {
                                activity.virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.B, centerX, centerY);
                            } else if (keyword.equalsIgnoreCase("sb_x")) {
                                activity.virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.X, centerX, centerY);
                            } else if (keyword.equalsIgnoreCase("sb_y")) {
                                activity.virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.Y, centerX, centerY);
                            } else if (keyword.equalsIgnoreCase("sb_lt")) {
                                activity.virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.LT, centerX, centerY);
                            } else if (keyword.equalsIgnoreCase("sb_rt")) {
                                activity.virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.RT, centerX, centerY);
                            } else if (keyword.equalsIgnoreCase("sb_lb")) {
                                activity.virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.LB, centerX, centerY);
                            } else if (keyword.equalsIgnoreCase("sb_rb")) {
                                activity.virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.RB, centerX, centerY);
                            } else if (keyword.equalsIgnoreCase("sb_l")) {
                                activity.virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.L_ROCKER, centerX, centerY);
                            } else if (keyword.equalsIgnoreCase("sb_r")) {
                                activity.virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.R_ROCKER, centerX, centerY);
                            } else if (keyword.equalsIgnoreCase("sb_ls")) {
                                activity.virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.LS, centerX, centerY);
                            } else if (keyword.equalsIgnoreCase("sb_rs")) {
                                activity.virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.RS, centerX, centerY);
                            }
                        } else if (keyType == 4) {//方向键
                            if (keyword.equalsIgnoreCase("wsad")) {
                                activity.virtualHandleMapper.addDirection(2, centerX, centerY);
                            } else if (keyword.equalsIgnoreCase("sxzy")) {
                                activity.virtualHandleMapper.addDirection(1, centerX, centerY);
                            }
                        } else if (keyType == 5) {//鼠标按键与滚轮
                            // Mouse keywords become codes OnMouseKeyAction understands: up 4 and
                            // down 5 scroll, left 1, center 2 and right 3 are buttons.
                            if (keyword.equalsIgnoreCase("up")) {
                                KeyBoardBut up = new KeyBoardBut("up", 4, false);
                                activity.virtualHandleMapper.addButton(up, centerX, centerY);
                            } else if (keyword.equalsIgnoreCase("down")) {
                                KeyBoardBut down = new KeyBoardBut("down", 5, false);
                                activity.virtualHandleMapper.addButton(down, centerX, centerY);
                            } else if (keyword.equalsIgnoreCase("left")) {
                                KeyBoardBut left = new KeyBoardBut("left", 1, false);
                                activity.virtualHandleMapper.addButton(left, centerX, centerY);
                            } else if (keyword.equalsIgnoreCase("right")) {
                                KeyBoardBut right = new KeyBoardBut("right", 3, false);
                                activity.virtualHandleMapper.addButton(right, centerX, centerY);
                            } else if (keyword.equalsIgnoreCase("center")) {
                                KeyBoardBut center = new KeyBoardBut("center", 2, false);
                                activity.virtualHandleMapper.addButton(center, centerX, centerY);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any parse or build error falls back to the default layout.
                activity.loadDefaultKeyMapper();
                e.printStackTrace();
            }
        }
    }

    // 加载默认的按键配置
    public final void loadDefaultKeyMapper() {
        //清理之前的按键配置
        virtualHandleMapper.clean();
        // The fixed fallback: 15 Xbox controls at hard-coded positions, then the title label is
        // reset.
        virtualHandleMapper.setVisibility(View.VISIBLE);
        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.LB, 0.08f, 0.1f);
        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.RT, 0.92f, 0.1f);
        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.LT, 0.13f, 0.2f);
        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.RB, 0.87f, 0.2f);
        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.L_ROCKER, 0.08f, 0.53f);
        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.LS, 0.08f, 0.87f);
        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.DIRECTION, 0.23f, 0.68f);
        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.BACK, 0.4f, 0.9f);
        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.START, 0.55f, 0.9f);
        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.RS, 0.80f, 0.87f);
        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.R_ROCKER, 0.69f, 0.72f);
        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.B, 0.95f, 0.65f);
        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.X, 0.85f, 0.65f);
        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.Y, 0.9f, 0.53f);
        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.A, 0.9f, 0.77f);

        // 重置按键配置名称
        if (cv_right != null && cv_right.getTv_control_name() != null) {
            cv_right.getTv_control_name().setText("默认虚拟手柄");
        }
    }

    //获取云设备当前用户设置的按键配置
    public static void requestControlConfig(EasyPlayActivity activity) {
        // Same request as loadControlConfig but with h_value 2; its result goes to
        // EasyPlayHttpListener, not to the fallback chain above.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("m_key", appId + "_" + Constant.memberEntity.getId());
        paramsMap.put("page", 1);
        paramsMap.put("limit", 50);
        paramsMap.put("h_value", 2);
        EasyHttp.post(activity).api(YdnApi.allControlConfig)
                .json(paramsMap).request(new HttpCallback<>(new EasyPlayHttpListener(activity)));
    }

    /**
     * Height is always the screen height; 1 takes the width from DensityUtil, 2 and 3 use 16:9,
     * e.g. 1080 gives 1080 * 16 / 9 = 1920. Other values leave the layout unchanged, and a null
     * view does nothing.
     */
    public final void applyRemoteViewRatio(final int deviceId) {
        if (null == remoteView) {
            return;
        }
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) remoteView.getLayoutParams();
        if (1 == deviceId) {
            relativeLayoutParams.height = screenHeight;
            relativeLayoutParams.width = DensityUtil.screenHorizontalHeight(getContext());
            remoteView.setLayoutParams(relativeLayoutParams);
        } else if (2 == deviceId) {
            relativeLayoutParams.height = screenHeight;
            relativeLayoutParams.width = (screenHeight * 16) / 9;
            remoteView.setLayoutParams(relativeLayoutParams);
        } else if (3 == deviceId) {
            relativeLayoutParams.height = screenHeight;
            relativeLayoutParams.width = (screenHeight * 16) / 9;
            remoteView.setLayoutParams(relativeLayoutParams);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // 判断安卓手机中事件的输入源是游戏手柄还是键盘
        if (Utils.isKeyboard(event.getDevice())) {
            if (remoteView != null) {
                // 返回键映射为鼠标右键
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back from a keyboard device sends button 3, the same code applyConfig gives
                    // "right", with the event's down or up state.
                    remoteView.sendMouseKey(event.getAction() == KeyEvent.ACTION_DOWN, 3, 0.0f, 0.0f);
                }
                // SendCodeUtils returns a keycode and scancode pair; every keyboard key, back
                // included, is then also sent as a remote key.
                int[] ints = SendCodeUtils.getKeyBoardCode(event);
                short keycode = (short) ints[0];
                int scancode = ints[1];
                remoteView.sendKeyboard(event.getAction() == KeyEvent.ACTION_DOWN, keycode, scancode, (short) 0, 0);
            }
        } else if (Utils.isGamePad(event.getDevice())) {
            if (remoteView != null) {
                // Gamepad keys are translated and sent entirely by SendCodeUtils.
                SendCodeUtils.sendHandleCode(event, remoteView);
            }
        }
        // super is always called, so local handling still runs after forwarding.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Historical samples go first, oldest to newest, then the current one (-1), so no stick
        // movement is lost; the event is consumed.
        if ((event.getSource() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK && event.getAction() == MotionEvent.ACTION_MOVE) {
            int historySize = event.getHistorySize();
            for (int i = 0; i < historySize; i++) {
                handleJoypadMotion(event, i);
            }
            handleJoypadMotion(event, -1);
            return true;
        }
        return super.onGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        // HAT axes are read from events whose source lacks the full SOURCE_DPAD bits.
        boolean isDpadKey = (ev.getSource() & InputDevice.SOURCE_DPAD) != InputDevice.SOURCE_DPAD;
        if (isDpadKey) {
            boolean isDpadDevice = (ev.getSource() & InputDevice.SOURCE_DPAD) != InputDevice.SOURCE_DPAD;

            if (isDpadDevice) {
                int action = ev.getActionMasked();
                // 解析十字键方向
                float xaxis = ev.getAxisValue(MotionEvent.AXIS_HAT_X);
                float yaxis = ev.getAxisValue(MotionEvent.AXIS_HAT_Y);
                // X is checked before Y, so a diagonal reports left or right; a centred hat
                // becomes ACTION_UP while lastDpadKey keeps the direction to release.
                if (Float.compare(xaxis, -1.0f) == 0) {
                    lastDpadKey = KeyEvent.KEYCODE_DPAD_LEFT;
                    dpadState = KeyEvent.ACTION_DOWN;
                } else if (Float.compare(xaxis, 1.0f) == 0) {
                    lastDpadKey = KeyEvent.KEYCODE_DPAD_RIGHT;
                    dpadState = KeyEvent.ACTION_DOWN;
                } else if (Float.compare(yaxis, -1.0f) == 0) {
                    lastDpadKey = KeyEvent.KEYCODE_DPAD_UP;
                    dpadState = KeyEvent.ACTION_DOWN;
                } else if (Float.compare(yaxis, 1.0f) == 0) {
                    lastDpadKey = KeyEvent.KEYCODE_DPAD_DOWN;
                    dpadState = KeyEvent.ACTION_DOWN;
                } else {
                    dpadState = KeyEvent.ACTION_UP;
                }
                // 按下为 1，抬起为 0
                int pressed = dpadState == KeyEvent.ACTION_DOWN ? 1 : 0;
                String xbox_key = "";
                // Each direction goes out as joypad type 8 with pressed 1 or 0 and its button id,
                // e.g. hat X -1 sends (8, 1, 13) and the centred hat after it sends (8, 0, 13).
                switch (lastDpadKey) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        if (remoteView != null) {
                            remoteView.sendXboxJoypad(8, pressed, 12);
                        }
                        xbox_key = "DPAD_DOWN";
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (remoteView != null) {
                            remoteView.sendXboxJoypad(8, pressed, 13);
                        }
                        xbox_key = "DPAD_LEFT";
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (remoteView != null) {
                            remoteView.sendXboxJoypad(8, pressed, 14);
                        }
                        xbox_key = "DPAD_RIGHT";
                        break;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        if (remoteView != null) {
                            remoteView.sendXboxJoypad(8, pressed, 11);
                        }
                        xbox_key = "DPAD_UP";
                        break;

                    // 解析扳机按钮
                    case KeyEvent.KEYCODE_BUTTON_L2: {
                        if (remoteView != null) {
                            remoteView.sendXboxJoypad(7, 4, pressed != 0 ? 0 : 32767);
                        }
                        xbox_key = "DPAD_BUTTON_L2";
                        break;
                    }
                    case KeyEvent.KEYCODE_BUTTON_R2: {
                        if (remoteView != null) {
                            remoteView.sendXboxJoypad(7, 5, pressed != 0 ? 0 : 32767);
                        }
                        xbox_key = "DPAD_BUTTON_R2";
                        break;
                    }
                    default:
                        break;
                }

                // After a release both fields reset to -1, so a further centred reading matches no
                // case and falls through to the joystick check.
                if (!xbox_key.isEmpty()) {
                    if (dpadState == KeyEvent.ACTION_UP) {
                        // 重置方向键状态和按键代码
                        lastDpadKey = -1;
                        dpadState = -1;
                    }
                    return true;
                }
            }
        }
        // Same stick path as onGenericMotionEvent: history first, then the current sample, and the
        // event is consumed.
        if ((ev.getSource() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK && ev.getAction() == MotionEvent.ACTION_MOVE) {
            int historySize = ev.getHistorySize();
            for (int i = 0; i < historySize; i++) {
                handleJoypadMotion(ev, i);
            }
            handleJoypadMotion(ev, -1);
            return true;
        }
        return super.dispatchGenericMotionEvent(ev);
    }

    @Override
    public void imageQuality(int quality) {
        if (remoteView != null) {
            // The quality value is passed straight through as the encode bitrate.
            remoteView.setEncodeBitrate(quality);
        }
    }

    /**
     * Only one axis is sent per sample. If the right stick is centred, the left stick's X or Y
     * goes out scaled by 20000, e.g. lsx 0.5 gives 10000; if only the left is centred, the right
     * stick's X or Y is scaled by 30000, e.g. rsy -0.4 gives -12000. With both sticks moving
     * nothing is sent; with both centred the left stick's current axis sends 0.
     */
    public final void handleJoypadMotion(MotionEvent event, int historyPos) {

        InputDevice inputDevice = event.getDevice();
        float lsx = readDeadzoneAxis(event, inputDevice, MotionEvent.AXIS_X, historyPos);
        float lsy = readDeadzoneAxis(event, inputDevice, MotionEvent.AXIS_Y, historyPos);
        float rsx = readDeadzoneAxis(event, inputDevice, MotionEvent.AXIS_Z, historyPos);
        float rsy = readDeadzoneAxis(event, inputDevice, MotionEvent.AXIS_RZ, historyPos);

        // Detect left and right joystick movements
        if (rsx == 0 && rsy == 0) {
            // 右摇杆静止时交替发送左摇杆的X/Y轴
            if (remoteView != null) {
                switch (stickSendPhase) {
                    case 0:
                        remoteView.sendXboxJoypad(7, 0, (int) (lsx * 20000));
                        stickSendPhase = 1;
                        break;
                    case 1:
                        remoteView.sendXboxJoypad(7, 1, (int) (lsy * 20000));
                        stickSendPhase = 0;
                        break;
                }
            }
        } else if (lsx == 0 && lsy == 0) {
            // 左摇杆静止时交替发送右摇杆的X/Y轴
            if (remoteView != null) {
                switch (triggerSendPhase) {
                    case 2:
                        remoteView.sendXboxJoypad(7, 2, (int) (rsx * 30000));
                        triggerSendPhase = 3;
                        break;
                    case 3:
                        remoteView.sendXboxJoypad(7, 3, (int) (rsy * 30000));
                        triggerSendPhase = 2;
                        break;
                }
            }
        }
    }

    // 读取轴的值，处于设备的死区（flat）范围内时返回 0
    public static float readDeadzoneAxis(final MotionEvent motionEvent, final InputDevice inputDevice, final int axis, final int historyPos) {
        // A null range means the device has no such axis and 0 is returned.
        final InputDevice.MotionRange range = inputDevice.getMotionRange(axis, motionEvent.getSource());
        if (range != null) {
            final float flat = range.getFlat();
            final float value;
            // A negative historyPos reads the current value; otherwise the historical sample at
            // that index.
            if (historyPos < 0) {
                value = motionEvent.getAxisValue(axis);
            } else {
                value = motionEvent.getHistoricalAxisValue(axis, historyPos);
            }
            // Values inside the flat zone read as 0, e.g. flat 0.1 and value 0.08 give 0, so a
            // resting stick sends no drift.
            if (Math.abs(value) > flat) {
                return value;
            }
        }
        return 0;
    }

    @Override
    public void sendKeyboardView(final boolean pressed, final short keycode, final int scancode, boolean isShift) {
        final short VK_LSHIFT = 0xE1; // 左 Shift 键
        final int SCANCODE_LSHIFT = 0x400000E1; // 左 Shift 键
        if (remoteView != null) {
            // One call sends a full tap: with pressed true, Shift down, key down, key up, Shift
            // up; without Shift just key down then key up.
            if (isShift) {
                remoteView.sendKeyboard(pressed, VK_LSHIFT, SCANCODE_LSHIFT, (short) 0, 0);
                remoteView.sendKeyboard(pressed, keycode, scancode, (short) 0, 0);
                remoteView.sendKeyboard(!pressed, keycode, scancode, (short) 0, 0);
                remoteView.sendKeyboard(!pressed, VK_LSHIFT, SCANCODE_LSHIFT, (short) 0, 0);
            } else {
                remoteView.sendKeyboard(pressed, keycode, scancode, (short) 0, 0);
                remoteView.sendKeyboard(!pressed, keycode, scancode, (short) 0, 0);
            }
        }
    }

    public final void closeRemoteSession() {
        // While finishing it does nothing, so repeated close triggers from the heartbeat, connect
        // callbacks or events cannot post twice after the first close.
        if (isFinishing()) {
            return;
        }
        EasyPlayActivity.this.runOnUiThread(new ContextDismissListener(this));
    }

    @Override
    public void startConfig(SaveConfigEntity saveConfigEntity) {
        // 隐藏配置页面
        if (cv_config != null) {
            // After a layout is chosen the config panel closes and the server layout is reloaded
            // into the mapper.
            cv_config.setVisibility(View.GONE);
        }
        // 重新获取一次配置加载进按键
        loadControlConfig();
    }

    @Override
    public void hideConfig() {
        // 隐藏配置页面
        if (cv_config != null) {
            // Leaving config returns to the right panel, reversing rightSet.
            cv_config.setVisibility(View.GONE);
        }
        if (cv_right != null) {
            cv_right.setVisibility(View.VISIBLE);
        }
    }

}

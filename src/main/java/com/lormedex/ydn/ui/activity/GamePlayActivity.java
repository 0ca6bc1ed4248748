/*
 * Runs a streamed remote-desktop session. The entity and configuration name from the launching
 * intent supply the address, port and token that initData hands to RemoteDesktopView before
 * connecting, and the activity registers itself as the callback for the soft keyboards, key
 * mapper, side control bars, outfit editor, payment and heartbeat helpers. Touch overlays, soft
 * keyboards and physical keyboards, mice and gamepads are all turned into sendKeyboard,
 * sendMouseKey, sendMouseWheel and sendXboxJoypad calls on remoteView. A successful connection
 * starts a one-second ticker and the heartbeat, while a failed or interrupted connection, a stop
 * event or a heartbeat term of zero each lead to openPayPage. Several callbacks share the
 * visibility of the keyboards, the side bars and the iv_control toggle.
 */
package com.lormedex.ydn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.DialogManager;
import com.base.R;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.galririx.cloudgamesdk.Interface.IRemoteDesktopCallBack;
import com.galririx.cloudgamesdk.view.ControlModel;
import com.galririx.cloudgamesdk.view.RemoteDesktopView;
import com.galririx.cloudgamesdk.view.keyboard.KeyBoardBut;
import com.galririx.cloudgamesdk.view.keyboard.WindowKeyboardView;
import com.galririx.cloudgamesdk.view.tincorekeymapper.KeymapperView;
import com.galririx.cloudgamesdk.view.tincorekeymapper.KeymapperView.JoypadType;
import com.galririx.cloudgamesdk.view.tincorekeymapper.OperationButton;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.WeldaVoEntity;
import com.lormedex.ydn.entity.EventMessage;
import com.lormedex.ydn.entity.ExternalDeviceEntity;
import com.lormedex.ydn.entity.KeyMapperEntity;
import com.lormedex.ydn.entity.OutfitEntity;
import com.lormedex.ydn.helper.CommonHeartBeatHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.DeviceManagerHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.helper.transaction.PayCallback;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.widget.createView.ControlLeftView;
import com.lormedex.ydn.widget.createView.ControlRightView;
import com.lormedex.ydn.widget.createView.ControlTopView;
import com.lormedex.ydn.widget.createView.ControlView;
import com.lormedex.ydn.widget.createView.KeyBoardView;
import com.lormedex.ydn.widget.createView.OutfitView;
import com.lormedex.ydn.widget.createView.SendCodeUtils;
import com.lormedex.ydn.widget.dialog.ContactTipsDialog;
import com.lormedex.ydn.widget.dialog.LogoutClusterDialog;
import com.lormedex.ydn.widget.dialog.RechargeDiamondDialog;
import com.lormedex.ydn.widget.dialog.WaitDialog;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ui.listener.BitrateRunnable;
import app.ui.listener.GamePlayHideDialogTask;
import app.ui.listener.GamePlayDialogHideTask;
import app.ui.listener.GamePlayDialogDismissTask;
import app.ui.listener.GamePlayFocusTask;
import app.ui.listener.PlayTimeDialogRunnable;
import app.ui.listener.HideBarOnDismissListener;
import app.ui.listener.ShowCoinShortDialogTask;
import app.ui.listener.ExternalRepairResultTask;
import app.ui.listener.GamePlayLoadListener;
import app.ui.listener.GamePlayDismissListener;
import app.ui.listener.GamePlayConfigRunnable;
import app.ui.listener.GamePlayErrorListener;
import app.ui.listener.DeviceAddedLogListener;
import app.ui.listener.GamePlayHolder;
import app.ui.listener.StatisticsTicker;
import app.ui.listener.GamePlayParams;
import app.ui.listener.GamePlayLoadRunnable;
import app.ui.listener.GamePlayErrorConsumer;
import app.ui.dialog.OutboardConfirmDialog;

import me.jessyan.autosize.internal.CustomAdapt;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GamePlayActivity extends MActivity implements
        KeyBoardView.ControlCallBack, IRemoteDesktopCallBack, KeymapperView.KeyboardActionListener,
        WindowKeyboardView.KeyboardActionListener, CommonHeartBeatHelper.HeartBeatCallBack,
        ControlView.ControlCallback, CustomAdapt, ControlLeftView.ControlLeftCallback,
        ControlRightView.ControlRightCallback, OutfitView.OutfitCallback, PayCallback {

    /**
     * Puts the entity under "applyEntity" and the name under "configurationName", the two keys
     * initData reads back. The payment callbacks also call this to relaunch the screen after a
     * purchase attempt.
     */
    public static void startGamePlay(Context activity, WeldaVoEntity entity, String configurationName) {
        Intent intent = new Intent(activity, GamePlayActivity.class);
        intent.putExtra("applyEntity", entity);
        intent.putExtra("configurationName", configurationName);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android rejects the launch.
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * Settings panel. Left-bar action 2004 shows it and controlClose hides it, and while it is
     * visible dispatchKeyEvent also edits its search box on backspace.
     */
    @BindView(R.id.rocker_v)
    public ControlView controlView;
    /**
     * Small toggle that is shown while the side bars are collapsed. Tapping it brings both bars
     * back and hides the toggle again.
     */
    @BindView(R.id.iv_control)
    public ImageView iv_control;
    /**
     * Left and right control bars. Their action codes arrive in leftControl and rightControl, and
     * the same numbers mean different actions in each.
     */
    @BindView(R.id.lf_style)
    public ControlLeftView leftControlView;
    @BindView(R.id.rt_style)
    public ControlRightView rightControlView;
    @BindView(R.id.top_style)
    public ControlTopView topControlView;
    /**
     * Stream view that carries every input sent to the remote machine. Several methods check it
     * for null before use.
     */
    @BindView(R.id.remote_v)
    public RemoteDesktopView remoteView;
    @BindView(R.id.outfit_v)
    public OutfitView outfitView;
    /**
     * Soft keyboard used when keyboardMode is 1. Any other mode uses pcSoftKeyboard instead.
     */
    @BindView(R.id.key_b)
    public KeyBoardView androidKeyboard;
    /**
     * Soft keyboard for the other modes. initData gives it 70% of the screen height.
     */
    @BindView(R.id.keyboard_v)
    public WindowKeyboardView pcSoftKeyboard;
    /**
     * Virtual gamepad overlay. listAnalyze fills it from the server layout, and setDefaultOutfit
     * fills it with the fixed layout.
     */
    @BindView(R.id.vir_v)
    public KeymapperView virtualHandleMapper;

    /**
     * Connection parameters built from clusterEntity. Stays null when no entity was passed.
     */
    public RemoteDesktopView.ConfigParameter connectConfig;
    /**
     * Read from the intent extra "applyEntity". When it is null, initData stops before connecting.
     */
    public WeldaVoEntity clusterEntity;
    // 云电脑是否已连接
    public boolean connected;
    /**
     * Wall-clock time recorded once in initData.
     */
    public long startTimeMillis;
    /**
     * Subscription to the one-second statistics ticker. Each successful connection replaces it,
     * and onDestroy disposes it.
     */
    public Disposable tickDisposable;
    public BaseDialog pendingDialog;
    /**
     * Dismissed when a PlayMemberCallback event arrives.
     */
    public BaseDialog playMemberDialog;
    // 屏幕高度
    public int screenHeight;
    /**
     * 1 selects androidKeyboard and any other value selects pcSoftKeyboard. keyboardModel changes
     * it, and toggleKeyboard reads it.
     */
    public int keyboardMode = 1;
    public DeviceManagerHelper deviceManager;
    /**
     * Loaded from MMKV under "boxParams" and sent as the body of the restart request.
     */
    public String boxParams;
    /**
     * Added to the entity's cloud coins when a payment succeeds.
     */
    public long pearls;
    /**
     * Latest "term" value from the heartbeat, which decides the warnings and the pay page in
     * commonHeartBeat.
     */
    public long surplusTerm;
    /**
     * Selects the heartbeat client and the pay URL. openPayPage calls equals on it, so it must be
     * non-null by then.
     */
    public String configurationName;

    /**
     * AndroidAutoSize adapts this screen by height rather than width, using the current screen
     * height as the design size.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return DensityUtil.screenHeight(getContext());
    }

    /**
     * Returns the layout resource id as a raw integer.
     */
    @Override
    public int getLayoutId() {
        return 2131427384;
    }

    /**
     * Reads the saved box parameters and the intent extras, sizes the PC keyboard, and wires every
     * callback and listener before anything can report back. It then scans input devices silently.
     * Only after that, and only with a non-null entity, does it connect and start the heartbeat
     * and outfit loading. With a null entity the overlays are still wired, but there is no
     * connection, no heartbeat and no layout load.
     */
    @Override
    public void initData() {
        boxParams = MMKVUtils.get().getString("boxParams");
        startTimeMillis = System.currentTimeMillis();
        screenHeight = DensityUtil.getScreenHeight(getContext());
        configurationName = getIntent().getStringExtra("configurationName");
        clusterEntity = (WeldaVoEntity) getIntent().getSerializableExtra("applyEntity");
        // 设置键盘软件高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pcSoftKeyboard.getLayoutParams();
        // Keyboard height is 70% of the screen height. For example, 1080 * 7 / 10 = 756 px.
        params.height = screenHeight * 7 / 10;
        pcSoftKeyboard.setLayoutParams(params);
        androidKeyboard.setControlCallBack(this);
        remoteView.setCallBack(this);
        pcSoftKeyboard.setTextSize(
                (int) Utils.px2sp(getContext(), getContext().getResources().getDimension(R.dimen.sp_6)));
        // The PayUtils singleton keeps one callback, so this instance replaces whatever was
        // registered before.
        PayUtils.getInstance().setPayCallback(this);
        virtualHandleMapper.setKeyboardActionListener(this);
        pcSoftKeyboard.setKeyboardActionListener(this);
        controlView.setControlCallBack(this);
        leftControlView.setControlCallBack(this);
        rightControlView.setControlCallBack(this);
        outfitView.setOutfitCallback(this);
        setOnClickListener(iv_control);
        deviceManager = new DeviceManagerHelper(getContext());
        deviceManager.addOnDeviceAddedListener(DeviceAddedLogListener.INSTANCE);
        // Passing false shows no wait dialog and writes the device names into the settings panel
        // straight away.
        scanExternalDevices(false);
        if (clusterEntity == null) {
            return;
        }
        // The entity's IP, port and connect id become the connection target and token.
        connectConfig = new RemoteDesktopView.ConfigParameter();
        connectConfig.ip = clusterEntity.getDeviceIp();
        connectConfig.port = clusterEntity.getDevicePort();
        connectConfig.token = clusterEntity.getConnectId();
        // An exception from init, setParameter or connect is logged and handled as a failed
        // connection, and setup below does not run.
        try {
            remoteView.init();
            remoteView.setParameter(connectConfig);
            remoteView.connect();
        } catch (Exception e) {
            Logger.d("remoteView 初始化失败");
            OnConnectFail();
            return;
        }
        // Mode 2 sizes the stream to a 16:9 box at full screen height.
        applyRemoteScale(2);
        pcSoftKeyboard.setVibrator(false);

        // 关闭震动
        androidKeyboard.setVibrator(false);

        // 初始化心跳
        CommonHeartBeatHelper.getInstance().setBeatCallBack(this);
        // The callback is set before the client is initialised, so the first heartbeat result
        // already reaches commonHeartBeat.
        CommonHeartBeatHelper.getInstance().initHeartbeatClient(configurationName);

        // The top bar shows the cluster name.
        topControlView.setDevice(clusterEntity.getClusterName());
        // 加载换装数据
        loadOutfit();


        // 获取设备屏幕宽度和高度
        Display display = ((WindowManager) this.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        Log.d("屏幕宽高", "Width: " + width + "px, Height: " + height + "px");
        int v = width / height;
        v /= 2;

    }

    @Override
    public void onKeyboardShowChange() {
        toggleKeyboard();
    }

    /**
     * Called with true, it opens the keyboard that keyboardMode selects and hides both side bars
     * and iv_control. Called with false, it closes both keyboards and shows only iv_control; the
     * side bars stay hidden until it is tapped.
     */
    @Override
    public void onKeyboardShowChange(boolean isNakedModel) {
        if (isNakedModel) {
            if (keyboardMode == 1) {
                androidKeyboard.setVisibility(View.VISIBLE);
            } else {
                pcSoftKeyboard.setVisibility(View.VISIBLE);
            }
            leftControlView.setVisibility(View.GONE);
            rightControlView.setVisibility(View.GONE);
            iv_control.setVisibility(View.GONE);
        } else {
            pcSoftKeyboard.setVisibility(View.GONE);
            androidKeyboard.setVisibility(View.GONE);
            iv_control.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mode 1 keeps the full height and takes its width from DensityUtil.screenHorizontalHeight.
     * Modes 2 and 3 derive the width as height * 16 / 9, so 1080 becomes 1920. Any other value
     * leaves the layout unchanged.
     */
    public final void applyRemoteScale(int scale) {
        if (remoteView == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) remoteView.getLayoutParams();
        if (1 == scale) {
            layoutParams.height = screenHeight;
            layoutParams.width = DensityUtil.screenHorizontalHeight(getContext());
            remoteView.setLayoutParams(layoutParams);
        } else if (2 == scale || 3 == scale) {
            layoutParams.height = screenHeight;
            layoutParams.width = layoutParams.height * 16 / 9;
            remoteView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void remoteScale(int scale) {
        applyRemoteScale(scale);
    }


    @Override
    public void OnJoypadKeyAction(int type, int index, int value) {
        remoteView.sendXboxJoypad(type, index, value);
    }

    @Override
    public void OnKeyboardAction(boolean pressed, short code, int keyCode) {
        // 收起键盘时不向远端发送按键
        if (!pressed && keyCode == -1) {
            toggleKeyboard();
        } else {
            remoteView.sendKeyboard(pressed, code, keyCode, (short) 0, 0);
        }
    }

    @Override
    public void OnKeyboardAction(boolean pressed, short code, int keyCode, KeyBoardBut button) {
        // 如果虚拟键盘收起点一下、不传值
        if (!pressed && keyCode == -1) {
            pcSoftKeyboard.setVisibility(View.GONE);
            if (iv_control.getVisibility() != View.VISIBLE) {
                iv_control.setVisibility(View.VISIBLE);
            }
        } else {
            remoteView.sendKeyboard(pressed, code, keyCode, (short) 0, 0);
        }
    }

    @Override
    public void sendKeyboardView(boolean pressed, short code, int keyCode, boolean withShift) {
        if (remoteView != null) {
            // 收起安卓键盘
            if (-888 == code) {
                androidKeyboard.setVisibility(View.GONE);
                iv_control.setVisibility(View.VISIBLE);
                return;
            }
            if (withShift) {
                // 带左 Shift 的组合键
                remoteView.sendKeyboard(pressed, (short) 225, 1073742049, (short) 0, 0);
                remoteView.sendKeyboard(pressed, code, keyCode, (short) 0, 0);
                remoteView.sendKeyboard(!pressed, code, keyCode, (short) 0, 0);
                remoteView.sendKeyboard(!pressed, (short) 225, 1073742049, (short) 0, 0);
            } else {
                remoteView.sendKeyboard(pressed, code, keyCode, (short) 0, 0);
                remoteView.sendKeyboard(!pressed, code, keyCode, (short) 0, 0);
            }
        }
    }

    @Override
    public void OnMouseKeyAction(boolean pressed, int keyCode, int down_x, int down_y) {
        if (keyCode == 4) {
            if (pressed) {
                remoteView.sendMouseWheel(1f, 0f);
            }
        } else if (keyCode == 5) {
            if (pressed) {
                remoteView.sendMouseWheel(-1f, 0f);
            }
        } else {
            remoteView.sendMouseKey(pressed, keyCode, down_x, down_y);
        }
    }

    @Override
    public void bitrateQuality(int mCurrentBitrate) {
        // Runs BitrateRunnable on the UI thread with the reported bitrate.
        runOnUiThread(new BitrateRunnable(this, mCurrentBitrate));
    }

    /**
     * 关闭设置面板，恢复 2004 打开它时隐藏的控制栏
     */
    @Override
    public void controlClose() {
        controlView.setVisibility(View.GONE);
        leftControlView.setVisibility(View.VISIBLE);
        rightControlView.setVisibility(View.VISIBLE);
        topControlView.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnConnectSuccess() {
        connected = true;
        if (tickDisposable != null) {
            tickDisposable.dispose();
            tickDisposable = null;
        }
        tickDisposable = Observable.interval(1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new StatisticsTicker(this),
                        GamePlayErrorConsumer.INSTANCE);
        runOnUiThread(new GamePlayConfigRunnable(this));
        CommonHeartBeatHelper.getInstance().sendHeartbeatExecution();
    }

    @Override
    public void OnConnectFail() {
        connected = false;
        toast("云电脑连接失败");
        openPayPage();
    }

    @Override
    public void OnConnectInterrupted() {
        connected = false;
        toast("云电脑连接中断");
        openPayPage();
    }

    /**
     * Orientation changes are only logged.
     */
    @Override
    public void onConfigurationChanged(int orientation) {
        Logger.d("【云桌面连接-----onConfigurationChanged---横竖屏切换】" + orientation);
    }

    @Override
    public void onClick(View v) {
        if (v == iv_control) {
            leftControlView.setVisibility(View.VISIBLE);
            rightControlView.setVisibility(View.VISIBLE);
            iv_control.setVisibility(View.GONE);
        }
    }


    /**
     * 支付成功
     *
     * @param payType
     */
    @Override
    public void success(int payType) {
        startGamePlay(getContext(), clusterEntity, configurationName);
        Logger.d("支付成功" + payType);

        controlView.setPearls(clusterEntity.getCloud_coin() + pearls);
    }

    @Override
    public void failed(int payType, int code, String msg) {
        startGamePlay(getContext(), clusterEntity, configurationName);
        toast("支付失败");
    }

    @Override
    public void cancel(int payType) {
        startGamePlay(getContext(), clusterEntity, configurationName);
        Logger.d("支付取消" + payType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            if (data.getIntExtra("state", -1) == 1) {
                success(-1);
            } else {
                toast("支付失败");
            }
        }
    }

    /**
     * Posts to usingOutfit and picks one of three outcomes. A response with code 0 and a non-empty
     * m_value is parsed by listAnalyze. A missing entity, an empty value or a non-zero code falls
     * back to the default layout, and so does a failed request. Every path schedules a dialog task
     * 3 seconds later. initData calls this method, and changeOutfit calls it again.
     */
    public final void loadOutfit() {
        EasyHttp.post(this).api(YdnApi.usingOutfit)
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object data) {
                        JSONObject jsonObject = JSON.parseObject(data.toString());
                        if (jsonObject.getIntValue("code") == 0) {
                            OutfitEntity entity = JSON.toJavaObject(
                                    jsonObject.getJSONObject("data"), OutfitEntity.class);
                            // This path posts its own hide task and returns, so the shared task at
                            // the end of onSucceed is not posted as well.
                            if (entity == null) {
                                setDefaultOutfit();
                                postDelayed(new GamePlayDialogHideTask(GamePlayActivity.this), 3000);
                                return;
                            }
                            String value = entity.getM_value();
                            if (TextUtils.isEmpty(value)) {
                                setDefaultOutfit();
                            } else {
                                listAnalyze(value);
                            }
                        } else {
                            setDefaultOutfit();
                        }
                        postDelayed(new GamePlayHideDialogTask(GamePlayActivity.this),
                                3000);
                    }

                    @Override
                    public void onFail(Exception e) {
                        setDefaultOutfit();
                        postDelayed(new GamePlayDialogDismissTask(GamePlayActivity.this),
                                3000);
                    }
                }));
    }

    /**
     * Rebuilds the overlay from a JSON array of KeyMapperEntity. Each entry's centre coordinates
     * are passed straight to the mapper; the default layout uses fractions between 0 and 1 for the
     * same arguments. Key types: 1 is a gamepad control matched case-insensitively by its "sb_"
     * keyword, 2 is a keyboard key with its scancode, 3 is a rocker, 4 is a direction pad, and 5
     * is a mouse button or wheel. Unknown types and keywords are skipped.
     */
    private void listAnalyze(String value) {
        try {
            List<KeyMapperEntity> list = JSON.parseArray(value, KeyMapperEntity.class);
            // A null or empty list switches to the default layout, so the overlay is never left
            // blank.
            if (list == null || list.isEmpty()) {
                setDefaultOutfit();
                return;
            }
            // Clears first so a reload does not stack new buttons on top of old ones.
            virtualHandleMapper.clean();
            virtualHandleMapper.setVisibility(View.VISIBLE);

            for (int i = 0; i < list.size(); i++) {
                KeyMapperEntity entity = list.get(i);
                String keyword = entity.getKeyword();
                float w = entity.getCenterX();
                float h = entity.getCenterY();
                int scancode = entity.getScancode();
                int type = entity.getKeyType();
                if (type == 1) {
                    if (keyword.equalsIgnoreCase("sb_l")) {
                        virtualHandleMapper.addXboxJoypadButton(
                                KeymapperView.JoypadType.L_ROCKER, w, h);
                    } else if (keyword.equalsIgnoreCase("sb_r")) {
                        virtualHandleMapper.addXboxJoypadButton(
                                KeymapperView.JoypadType.R_ROCKER, w, h);
                    } else if (keyword.equalsIgnoreCase("sb_direction")) {
                        virtualHandleMapper.addXboxJoypadButton(
                                KeymapperView.JoypadType.DIRECTION, w, h);
                    } else if (keyword.equalsIgnoreCase("sb_ls")) {
                        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.LS, w, h);
                    } else if (keyword.equalsIgnoreCase("sb_rs")) {
                        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.RS, w, h);
                    } else if (keyword.equalsIgnoreCase("sb_y")) {
                        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.Y, w, h);
                    } else if (keyword.equalsIgnoreCase("sb_x")) {
                        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.X, w, h);
                    } else if (keyword.equalsIgnoreCase("sb_b")) {
                        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.B, w, h);
                    } else if (keyword.equalsIgnoreCase("sb_a")) {
                        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.A, w, h);
                    } else if (keyword.equalsIgnoreCase("sb_lb")) {
                        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.LB, w, h);
                    } else if (keyword.equalsIgnoreCase("sb_rt")) {
                        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.RT, w, h);
                    } else if (keyword.equalsIgnoreCase("sb_lt")) {
                        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.LT, w, h);
                    } else if (keyword.equalsIgnoreCase("sb_rb")) {
                        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.RB, w, h);
                    } else if (keyword.equalsIgnoreCase("sb_back")) {
                        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.BACK, w, h);
                    } else if (keyword.equalsIgnoreCase("sb_start")) {
                        virtualHandleMapper.addXboxJoypadButton(KeymapperView.JoypadType.START, w, h);
                    }
                } else if (type == 2) {
                    // Type 2 builds a keyboard button from the entry's keyword and scancode.
                    virtualHandleMapper.addButton(new KeyBoardBut(keyword, scancode, true), w, h);
                } else if (type == 4) {
                    if (keyword.equalsIgnoreCase("wsad")) {
                        // For both direction pads and rockers, "wsad" is passed as 2 and "sxzy" as
                        // 1.
                        virtualHandleMapper.addDirection(2, w, h);
                    } else if (keyword.equalsIgnoreCase("sxzy")) {
                        virtualHandleMapper.addDirection(1, w, h);
                    }
                } else if (type == 3) {
                    if (keyword.equalsIgnoreCase("wsad")) {
                        virtualHandleMapper.addRocker(2, w, h);
                    } else if (keyword.equalsIgnoreCase("sxzy")) {
                        virtualHandleMapper.addRocker(1, w, h);
                    }
                } else if (type == 5) {
                    // Mouse entries get fixed codes: left 1, center 2, right 3, up 4, down 5.
                    // OnMouseKeyAction turns 4 and 5 into wheel scrolls.
                    if (keyword.equalsIgnoreCase("left")) {
                        virtualHandleMapper.addButton(new KeyBoardBut("left", 1, false), w, h);
                    } else if (keyword.equalsIgnoreCase("right")) {
                        virtualHandleMapper.addButton(new KeyBoardBut("right", 3, false), w, h);
                    } else if (keyword.equalsIgnoreCase("center")) {
                        virtualHandleMapper.addButton(new KeyBoardBut("center", 2, false), w, h);
                    } else if (keyword.equalsIgnoreCase("up")) {
                        virtualHandleMapper.addButton(new KeyBoardBut("up", 4, false), w, h);
                    } else if (keyword.equalsIgnoreCase("down")) {
                        virtualHandleMapper.addButton(new KeyBoardBut("down", 5, false), w, h);
                    }
                }
            }
        } catch (Exception e) {
            setDefaultOutfit();
        }
    }

    public static final int defaultFlag = 0;

    /**
     * Clears the overlay and places 15 gamepad controls at fixed fractional positions. Shoulder
     * buttons sit near the top corners, the left stick, left-stick press and direction pad on the
     * left, back and start at the bottom centre, and the right stick and A/B/X/Y on the right.
     */
    public final void setDefaultOutfit() {
        virtualHandleMapper.clean();
        virtualHandleMapper.setVisibility(View.VISIBLE);
        virtualHandleMapper.addXboxJoypadButton(JoypadType.LB, 0.08f, 0.1f);
        virtualHandleMapper.addXboxJoypadButton(JoypadType.RT, 0.92f, 0.1f);
        virtualHandleMapper.addXboxJoypadButton(JoypadType.LT, 0.13f, 0.2f);
        virtualHandleMapper.addXboxJoypadButton(JoypadType.RB, 0.87f, 0.2f);
        virtualHandleMapper.addXboxJoypadButton(JoypadType.L_ROCKER, 0.08f, 0.53f);
        virtualHandleMapper.addXboxJoypadButton(JoypadType.LS, 0.08f, 0.87f);
        virtualHandleMapper.addXboxJoypadButton(JoypadType.DIRECTION, 0.23f, 0.68f);
        virtualHandleMapper.addXboxJoypadButton(JoypadType.BACK, 0.4f, 0.9f);
        virtualHandleMapper.addXboxJoypadButton(JoypadType.START, 0.55f, 0.9f);
        virtualHandleMapper.addXboxJoypadButton(JoypadType.RS, 0.8f, 0.87f);
        virtualHandleMapper.addXboxJoypadButton(JoypadType.R_ROCKER, 0.69f, 0.72f);
        virtualHandleMapper.addXboxJoypadButton(JoypadType.B, 0.95f, 0.65f);
        virtualHandleMapper.addXboxJoypadButton(JoypadType.X, 0.85f, 0.65f);
        virtualHandleMapper.addXboxJoypadButton(JoypadType.Y, 0.9f, 0.53f);
        virtualHandleMapper.addXboxJoypadButton(JoypadType.A, 0.9f, 0.77f);
    }

    @Override
    public void OnEditModeClick(OperationButton button) {
    }

    @Override
    public void createOutfit() {
        if (outfitView == null) {
            return;
        }
        outfitView.setVisibility(View.VISIBLE);
        outfitView.setOutfitStatus(2);
    }

    @Override
    public void keyboardModel(int modelValue) {
        keyboardMode = modelValue;
    }

    @Override
    public void mouseMode(boolean isSensitivity, int value) {
        if (isSensitivity) {
            float sensitivity = (float) value / 200;
            if (remoteView != null) {
                remoteView.setSensitivity(sensitivity);
            }
        } else {
            float alpha = (float) value / 100;
            virtualHandleMapper.setAlpha(alpha);
            pcSoftKeyboard.setAlpha(alpha);
            androidKeyboard.setAlpha(alpha);
        }
    }

    @Override
    public void leftControl(int value) {
        switch (value) {
            case 2001:
                // 切换虚拟手柄显示
                virtualHandleMapper.setVisibility(
                        virtualHandleMapper.getVisibility() == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
                break;
            case 2002:
                virtualHandleMapper.setVisibility(View.VISIBLE);
                break;
            case 2003:
                new ContactTipsDialog.Builder(getContext()).show();
                break;
            case 2004:
                // 显示设置面板
                controlView.setVisibility(View.VISIBLE);
                leftControlView.setVisibility(View.GONE);
                rightControlView.setVisibility(View.GONE);
                topControlView.setVisibility(View.GONE);
                break;
            case 2005:
                // 滚轮
                remoteView.sendMouseWheel(0f, -1f);
                break;
            case 2006:
                // 滚轮
                remoteView.sendMouseWheel(0f, 1f);
                break;
        }
    }

    @Override
    public void rightControl(int value) {
        switch (value) {
            case 2005:
                // 触屏
                remoteView.setControlModel(ControlModel.TOUCH);
                break;
            case 2006:
                // 鼠标
                remoteView.setControlModel(ControlModel.MOUSE);
                break;
            case 2007:
                rightControlView.isGunlunKeyChecked();
                break;
            case 2009:
                // 鼠标右键
                remoteView.sendMouseKey(true, 3, 0, 0);
                remoteView.sendMouseKey(false, 3, 0, 0);
                break;
            case 2010:
                // 屏幕键盘
                toggleKeyboard();
                break;
            case 2011:
                // 收起控制栏
                leftControlView.setVisibility(View.GONE);
                rightControlView.setVisibility(View.GONE);
                iv_control.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                .hideBar(BarHide.FLAG_HIDE_BAR);
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isNotch = DensityUtil.IsNotchScreen(this, getWindow().getDecorView().getRootWindowInsets());
            DensityUtil.saveScreen(this, isNotch);
            View marginLeftView = leftControlView.getMarginLeftView();
            if (isNotch) {
                if (marginLeftView != null) {
                    marginLeftView.setVisibility(View.VISIBLE);
                }
            } else if (marginLeftView != null) {
                marginLeftView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        postDelayed(new GamePlayFocusTask(this), 500L);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onMainThread(EventMessage message) {
        super.onMainThread(message);
        if (message == null) {
            return;
        }
        if (Constant.RemoteViewStop == message.getCode()) {
            if (remoteView != null) {
                remoteView.stop();
            }
            openPayPage();
        } else if (message.getCode() == Constant.PlayMemberCallback) {
            if (playMemberDialog != null) {
                playMemberDialog.dismiss();
            }
        }
    }


    @Override
    public void onDestroy() {
        if (deviceManager != null) {
            deviceManager.unregisterListeners();
        }
        if (tickDisposable != null) {
            tickDisposable.dispose();
            tickDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void recharge() {
        RechargeDiamondDialog.Builder builder = new RechargeDiamondDialog.Builder(getContext());
        builder.listener = new GamePlayHolder(this);
        builder.show();
    }

    @Override
    public void hangUp(long waitTime, int priorityValue) {
        OutboardConfirmDialog dialog = new OutboardConfirmDialog(getContext(), "温馨提示",
                "确定挂机 " + (waitTime / 60) + " 分钟？");
        dialog.listener = new GamePlayParams(this, priorityValue, waitTime);
        dialog.show();
    }


    @Override
    public void getOff() {
        LogoutClusterDialog.Builder builder = new LogoutClusterDialog.Builder(getContext());
        builder.confirmListener = new GamePlayDismissListener(this);
        // Dialog width is three quarters of the screen height, so 1080 gives 810.
        builder.setWidth(screenHeight * 3 / 4).show();
    }

    /**
     * 上传按键映射数据
     *
     * @param dataList
     */
    @Override
    public void uploadOutfit(List<KeyMapperEntity> dataList, int outfitStatus, String title, long id, String img) {
        // The body carries title, m_value (dataList serialised to the same JSON array format
        // listAnalyze parses), h_value (outfitStatus) and img. The response goes to
        // GamePlayLoadListener.
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("m_value", JSON.toJSONString(dataList));
        params.put("h_value", outfitStatus);
        params.put("img", img);
        EasyHttp.post(this)
                .api(YdnApi.saveOutfit)
                .json(params)
                .request(new HttpCallback<Object>(new GamePlayLoadListener(this)));
    }

    @Override
    public void restartGame() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("boxParams", boxParams);
        EasyHttp.post(this)
                .api(YdnApi.restartGame)
                .json(params)
                .request(new HttpCallback<Object>(new GamePlayErrorListener(this)));
        try {
            remoteView.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换键盘/隐藏分离
     */
    public final void toggleKeyboard() {
        if (keyboardMode == 1) {
            pcSoftKeyboard.setVisibility(View.GONE);
            androidKeyboard.setVisibility(androidKeyboard.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            if (androidKeyboard.getVisibility() == View.VISIBLE) {
                leftControlView.setVisibility(View.GONE);
                rightControlView.setVisibility(View.GONE);
                iv_control.setVisibility(View.GONE);
            }
        } else {
            androidKeyboard.setVisibility(View.GONE);
            pcSoftKeyboard.setVisibility(pcSoftKeyboard.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            if (pcSoftKeyboard.getVisibility() == View.VISIBLE) {
                leftControlView.setVisibility(View.GONE);
                rightControlView.setVisibility(View.GONE);
                iv_control.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 延时检测外设连接情况
     */
    @Override
    public void examineDevice() {
        scanExternalDevices(true);
    }

    /**
     * The scan itself always runs at once. With note set, a non-cancelable wait dialog is shown
     * and kept in waitDialog, and the scan result goes to ExternalRepairResultTask after 5
     * seconds. Without note, the names are written immediately.
     */
    public final void scanExternalDevices(boolean note) {
        if (note) {
            WaitDialog.Builder builder = new WaitDialog.Builder(getContext())
                    .addOnDismissListener(new HideBarOnDismissListener(this))
                    .setCancelable(false).setCanceledOnTouchOutside(false);
            builder.setMessage("外设检修中...");
            waitDialog = builder.create();
            DialogManager.getInstance(this).addShow(waitDialog);
        }
        List<ExternalDeviceEntity> data = deviceManager.scanDevices();
        if (note) {
            postDelayed(new ExternalRepairResultTask(this, data), 5000);
        } else {
            updateDeviceNames(data);
        }
    }

    /**
     * Asks for one name per device kind: 2000 for the keyboard, 2001 for the mouse and 2002 for
     * the gamepad, the same kind codes dispatchKeyEvent routes on. A null or empty name shows "no
     * device connected".
     */
    public final void updateDeviceNames(List<ExternalDeviceEntity> data) {
        String keyboardName = deviceManager.getName(data, 2000);
        controlView.setKeyboardName(TextUtils.isEmpty(keyboardName) ? "未连接外设" : keyboardName);
        String mouseName = deviceManager.getName(data, 2001);
        controlView.setMouseName(TextUtils.isEmpty(mouseName) ? "未连接外设" : mouseName);
        String gamePadName = deviceManager.getName(data, 2002);
        controlView.setGamePadName(!TextUtils.isEmpty(gamePadName) ? gamePadName : "未连接外设");
        Logger.d("" + data);
    }

    @Override
    public void commonHeartBeat(final String message, final String device_id) {
        try {
            JSONObject object = JSONObject.parseObject(message);
            int code = object.getInteger("code");
            String msg = object.getString("msg");
            JSONObject data = object.getJSONObject("data");
            surplusTerm = data.getLongValue("term");
            Logger.d("surplusTerm:" + surplusTerm);
            if (lowTermWarningPending && surplusTerm < 30 && surplusTerm > 5) {
                lowTermWarningPending = false;
                runOnUiThread(new PlayTimeDialogRunnable(this, device_id));
            } else if (3 == surplusTerm || 5 == surplusTerm) {
                runOnUiThread(new ShowCoinShortDialogTask(this, device_id));
            } else if (0 == surplusTerm) {
                //  打开支付界面
                openPayPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeOutfit() {
        loadOutfit();
    }

    /**
     * "ydw", "highPlayC" and "highPlay" each map to their own pay URL, and any other name gives an
     * empty string. GamePlayLoadRunnable runs on the UI thread because callers include heartbeat
     * and SDK callbacks.
     */
    public final void openPayPage() {
        String url;
        if (configurationName.equals("ydw")) {
            url = YdnApi.billPlease;
        } else if (configurationName.equals("highPlayC")) {
            url = YdnApi.highPlayJzC;
        } else if (configurationName.equals("highPlay")) {
            url = YdnApi.huaZhongHighPlayJzC;
        } else {
            url = "";
        }
        runOnUiThread(new GamePlayLoadRunnable(this, url));
    }

    /**
     * Holds the wait dialog built by scanExternalDevices.
     */
    public BaseDialog waitDialog = null;
    /**
     * dpadState is 0 while a hat direction is held, 1 once the hat returns to centre, and -1 after
     * the release has been sent. dpadKeyCode keeps the last direction so its release can be sent
     * when the hat centres.
     */
    public int dpadState = -1;
    public int dpadKeyCode = -1;
    /**
     * Previous trigger readings, compared against a 0.1 threshold so press and release are each
     * sent only on the crossing.
     */
    public float lastLeftTrigger = 0;
    public float lastRightTrigger = 0;

    // 剩余时长提醒只弹一次
    public boolean lowTermWarningPending = true;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Logger.d("dispatchKeyEvent  " + event.getDevice());
        if (DeviceManagerHelper.getDeviceType(event.getDevice()) == 2001) {
            // 鼠标
            remoteView.sendMouseKey(event.getAction() == KeyEvent.ACTION_DOWN, 3, 0, 0);
            return true;
        } else if (DeviceManagerHelper.getDeviceType(event.getDevice()) == 2000) {
            //  键盘事件
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
            // While the settings panel is visible, each backspace key-down also removes the last
            // character of its search box. The key is still forwarded to the remote below.
            if (controlView != null && controlView.getVisibility() == View.VISIBLE) {
                AppCompatEditText textView = controlView.getSearchEt();
                if (textView != null) {
                    Editable editable = textView.getText();
                    if (editable != null && !TextUtils.isEmpty(editable)) {
                        int length = editable.length();
                        if (length > 0) {
                            if (event.getAction() == KeyEvent.ACTION_DOWN
                                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                                editable.delete(length - 1, length);
                                textView.setText(editable);
                            }
                        }
                    }
                }
            }
            // The first element is sent as the short scan code and the second as the key code, the
            // same argument order used by the soft keyboards.
            int[] keyCode = SendCodeUtils.getKeyBoardCode(event);
            remoteView.sendKeyboard(event.getAction() == KeyEvent.ACTION_DOWN, (short) keyCode[0], keyCode[1],
                    (short) 0, 0);
            return true;
        } else if (DeviceManagerHelper.getDeviceType(event.getDevice()) == 2002) {
            // 手柄事件
            if (remoteView != null) {
                SendCodeUtils.sendHandleCode(event, remoteView);
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        if ((event.getSource() & InputDevice.SOURCE_DPAD) != InputDevice.SOURCE_DPAD) {
            boolean isNotDpad = (event.getSource() & InputDevice.SOURCE_DPAD) != InputDevice.SOURCE_DPAD;
            int patch;
            if (!isNotDpad) {
                patch = -1;
            } else {
                float axisDPadX = event.getAxisValue(MotionEvent.AXIS_HAT_X);
                float axisDPadY = event.getAxisValue(MotionEvent.AXIS_HAT_Y);
                if (Float.compare(axisDPadX, -1) == 0) {
                    dpadKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
                    dpadState = 0;
                } else if (Float.compare(axisDPadX, 1) == 0) {
                    dpadKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
                    dpadState = 0;
                } else if (Float.compare(axisDPadY, -1) == 0) {
                    dpadKeyCode = KeyEvent.KEYCODE_DPAD_UP;
                    dpadState = 0;
                } else if (Float.compare(axisDPadY, 1) == 0) {
                    dpadKeyCode = KeyEvent.KEYCODE_DPAD_DOWN;
                    dpadState = 0;
                } else {
                    dpadState = 1;
                }
                float leftTrigger = event.getAxisValue(MotionEvent.AXIS_BRAKE); // LT
                float rightTrigger = event.getAxisValue(MotionEvent.AXIS_GAS); // RT
                // 处理扳机键按下/抬起
                if (leftTrigger > 0.1F && lastLeftTrigger <= 0.1F) {
                    // LT 按下 (从 <=0.1 到 >0.1)  L2
                    Logger.d("LT pressed: " + leftTrigger);
                    remoteView.sendXboxJoypad(7, 4, 32767);
                } else if (leftTrigger <= 0.1F && lastLeftTrigger > 0.1F) {
                    // LT 抬起 (从 >0.1 到 <=0.1)
                    Logger.d("LT released: " + leftTrigger);
                    remoteView.sendXboxJoypad(7, 4, 0);
                }

                if (rightTrigger > 0.1F && lastRightTrigger <= 0.1F) {
                    // RT 按下 (从 <=0.1 到 >0.1)  R2
                    Logger.d("RT pressed: " + rightTrigger);
                    remoteView.sendXboxJoypad(7, 5, 32767);
                } else if (rightTrigger <= 0.1F && lastRightTrigger > 0.1F) {
                    // RT 抬起 (从 >0.1 到 <=0.1)
                    Logger.d("RT released: " + rightTrigger);
                    remoteView.sendXboxJoypad(7, 5, 0);
                }
                lastLeftTrigger = leftTrigger;
                lastRightTrigger = rightTrigger;
                patch = dpadKeyCode;
            }
            String name = "";
            boolean isDown = dpadState == 0;
            if (patch != KeyEvent.KEYCODE_BUTTON_L2) {
                if (patch != KeyEvent.KEYCODE_BUTTON_R2) {
                    switch (patch) {
                        case KeyEvent.KEYCODE_DPAD_LEFT: {
                            if (remoteView != null) {
                                remoteView.sendXboxJoypad(8, isDown ? 1 : 0, 13);
                            }
                            name = "DPAD_LEFT";
                            break;
                        }
                        case KeyEvent.KEYCODE_DPAD_RIGHT: {
                            if (remoteView != null) {
                                remoteView.sendXboxJoypad(8, isDown ? 1 : 0, 14);
                            }
                            name = "DPAD_RIGHT";
                            break;
                        }
                        case KeyEvent.KEYCODE_DPAD_UP: {
                            if (remoteView != null) {
                                remoteView.sendXboxJoypad(8, isDown ? 1 : 0, 11);
                            }
                            name = "DPAD_UP";
                            break;
                        }
                        case KeyEvent.KEYCODE_DPAD_DOWN: {
                            if (remoteView != null) {
                                remoteView.sendXboxJoypad(8, isDown ? 1 : 0, 12);
                            }
                            name = "DPAD_DOWN";
                            break;
                        }
                    }
                } else {
                    //  r2
                    if (remoteView != null) {
                        remoteView.sendXboxJoypad(7, 5, isDown ? 0 : 32767);
                    }
                    name = "DPAD_BUTTON_R2";
                }
            } else {
                //  l2 BUTTON_L2
                if (remoteView != null) {
                    remoteView.sendXboxJoypad(7, 4, isDown ? 0 : 32767);
                }

                name = "DPAD_BUTTON_L2";
            }

            if (!name.isEmpty()) {
                if (dpadState == 1) {
                    dpadKeyCode = -1;
                    dpadState = -1;
                }
                return true;
            }
        }

        // Batched historical samples are replayed oldest first, then the current sample (position
        // -1), so no stick motion inside a batch is lost.
        if ((event.getSource() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK
                && event.getAction() == MotionEvent.ACTION_MOVE) {
            int historySize = event.getHistorySize();
            for (int i = 0; i < historySize; i++) {
                handleMotionEvent(event, i);
            }
            handleMotionEvent(event, -1);
            return true;
        }
        return super.dispatchGenericMotionEvent(event);
    }

    /**
     * Reads both sticks with the dead zone applied and scales each value by 30000, so 0.5 becomes
     * 15000 and -1 becomes -30000. Axes 0 and 1 carry the left stick and axes 2 and 3 the right
     * stick, next to the trigger axes 4 and 5 used in dispatchGenericMotionEvent.
     */
    public final void handleMotionEvent(MotionEvent event, int historyPos) {
        InputDevice inputDevice = event.getDevice();

        // 读取摇杆轴值
        float x1 = readAxis(event, inputDevice, MotionEvent.AXIS_X, historyPos);  // 左摇杆X轴
        float y1 = readAxis(event, inputDevice, MotionEvent.AXIS_Y, historyPos);  // 左摇杆Y轴
        float x2 = readAxis(event, inputDevice, MotionEvent.AXIS_Z, historyPos);  // 右摇杆X轴
        float y2 = readAxis(event, inputDevice, MotionEvent.AXIS_RZ, historyPos); // 右摇杆Y轴

        if (remoteView != null) {
            remoteView.sendXboxJoypad(7, 0, (int) (x1 * 30000F));
            remoteView.sendXboxJoypad(7, 1, (int) (y1 * 30000F));
            if (x1 == 0D) {
                remoteView.sendXboxJoypad(7, 0, 0);
            }
            if (y1 == 0D) {
                remoteView.sendXboxJoypad(7, 1, 0);
            }
        }

        if (remoteView != null) {
            remoteView.sendXboxJoypad(7, 2, (int) (x2 * 30000F));
            remoteView.sendXboxJoypad(7, 3, (int) (y2 * 30000F));
            if (x2 == 0D) {
                remoteView.sendXboxJoypad(7, 2, 0);
            }
            if (y2 == 0D) {
                remoteView.sendXboxJoypad(7, 3, 0);
            }
        }

        // 读取扳机轴值并输出日志
        float leftTrigger = event.getAxisValue(MotionEvent.AXIS_LTRIGGER);
        event.getAxisValue(MotionEvent.AXIS_RTRIGGER);
        Logger.d("" + leftTrigger);
    }

    /**
     * Returns 0 when the device reports no range for the axis, or when the value's magnitude is
     * within the flat zone. For example, with a flat of 0.1, 0.08 gives 0 and 0.3 gives 0.3. A
     * historyPos below 0 reads the current sample.
     */
    public static float readAxis(MotionEvent event,
            InputDevice device,
            int axisId,
            int historyPos) {
        // 获取轴范围对象，参数分别为轴ID和输入源（如游戏手柄、触摸屏等）
        InputDevice.MotionRange range = device.getMotionRange(
                axisId, event.getSource());

        // 检查设备是否支持该轴
        if (range != null) {
            // 获取轴的"平坦区域"（flat）值，该值表示摇杆的死区范围
            // 当轴值的绝对值小于该阈值时，通常会被视为0，用于过滤微小晃动
            final float flat = range.getFlat();

            // 获取轴的当前值
            // 如果historyPos有效（>=0），则获取历史数据；否则获取当前值
            final float value = historyPos < 0 ? event.getAxisValue(axisId) : event.getHistoricalAxisValue(axisId,
                    historyPos);

            // 过滤掉小于"flat"值的晃动，"flat"表示摇杆中心死区
            if (Math.abs(value) > flat) {
                return value;
            }
        }
        // 如果值在死区范围内，返回0
        return 0;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }
}

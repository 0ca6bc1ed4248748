/*
 * Keeps one WebSocket connection to the heartbeat endpoint and sends it JSON heartbeats.
 * initHeartbeatClient stores the configuration name, connects while blocking, and sends the first
 * heartbeat. sendHeartbeatExecution then repeats the send every 30 seconds on the main thread
 * while the socket is open. Incoming messages go to the registered callback together with the
 * name. heartbeatDisConnect closes the socket, drops the callback and stops the timer.
 */
package com.lormedex.ydn.helper;

import com.alibaba.fastjson.JSON;
import com.base.https.Logger;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;

import java.net.URI;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.captcha.ErrorLogConsumer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * @describe: 心跳帮助类
 */

public class CommonHeartBeatHelper {
    private HeartBeatCallBack beatCallBack;
    private Disposable heartbeatDisposable;
    private static CommonHeartBeatHelper instance;
    private String configurationName;
    private JWebSocketClient socketClient;

    public static CommonHeartBeatHelper getInstance() {
        if (instance == null) {
            instance = new CommonHeartBeatHelper();
        }
        return instance;
    }

    /**
     * The payload has api_name set to the current configuration name, game_type fixed at 1, and
     * from_id set to the stored access code.
     */
    public String heartbeatData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("api_name", configurationName);
        map.put("game_type", 1);
        map.put("from_id", MMKVUtils.get().getString(Constant.AccessCode));
        return JSON.toJSONString(map);
    }

    //禁用连接
    public void heartbeatDisConnect() {
        try {

            if (socketClient != null) {
                socketClient.close();
            }
            if (beatCallBack != null) {
                beatCallBack = null;
            }
            stopHeartbeatExecution();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even if close throws, so a later initHeartbeatClient always starts without an
            // old client.
            socketClient = null;
        }
    }

    //获取到链接
    public void initHeartbeatClient(String configurationName) {
        if (socketClient != null) {
            socketClient.close();
        }
        this.configurationName = configurationName;
        // If the system property ydn.heartbeat is set, it replaces the YdnApi.heartbeat address.
        URI uri = URI.create(System.getProperty("ydn.heartbeat", YdnApi.heartbeat));
        socketClient = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                Logger.d("JWebSClientService" + message);
                // Copying the field into a local means a disconnect that nulls it after the check
                // cannot cause a null call.
                HeartBeatCallBack callBack = beatCallBack;
                if (callBack != null) {
                    callBack.commonHeartBeat(message,configurationName);
                }
            }
        };
        try {
            // Blocks the calling thread until the handshake finishes or fails. A failed handshake
            // is only printed, and the send below is skipped.
            socketClient.connectBlocking();
            if (socketClient != null && socketClient.isOpen()) {
                socketClient.send(heartbeatData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void sendHeartbeatExecution() {
        this.stopHeartbeatExecution();
        // Any previous timer is stopped first, so only one runs at a time. The first tick comes
        // after 30 seconds, since initHeartbeatClient already sent the opening heartbeat.
        this.heartbeatDisposable = Observable.interval(30 * 1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
            if (socketClient != null && socketClient.isOpen()) {
                socketClient.send(heartbeatData());
            }
        }, ErrorLogConsumer.INSTANCE);
    }

    public void setBeatCallBack(HeartBeatCallBack beatCallBack) {
        this.beatCallBack = beatCallBack;
    }

    public void stopHeartbeatExecution() {
        if (this.heartbeatDisposable != null) {
            this.heartbeatDisposable.dispose();
            this.heartbeatDisposable = null;
        }
    }

    public interface HeartBeatCallBack {
        void commonHeartBeat(String message, String configurationName);
    }
}

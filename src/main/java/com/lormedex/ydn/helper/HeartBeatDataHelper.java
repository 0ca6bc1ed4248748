/*
 * Keeps one shared WebSocket heartbeat link. initHeartbeatClient opens the socket and sends one
 * payload, sendHeartbeatExecution repeats that payload every 30 seconds, and heartbeatDisConnect
 * tears both down. The socket, timer and callback are fields of the instance, so timer ticks send
 * nothing until initHeartbeatClient has opened a socket. Text messages from the server go to the
 * registered HeartBeatCallBack.
 */
package com.lormedex.ydn.helper;

import com.alibaba.fastjson.JSON;
import com.base.https.Logger;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;

import java.net.URI;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * @说明: 云电脑心跳帮助类
 */
public class HeartBeatDataHelper {

    private static HeartBeatDataHelper instance;
    private JWebSocketClient socketClient;
    private Disposable heartbeatDisposable;
    private HeartBeatCallBack beatCallBack;

    public HeartBeatDataHelper() {
    }

    /**
     * Creates the shared instance on first call and returns that same one afterwards. The public
     * constructor still lets callers build separate instances, each with its own socket and timer.
     */
    public static HeartBeatDataHelper getInstance() {
        if (instance == null) {
            instance = new HeartBeatDataHelper();
        }
        return instance;
    }

    /**
     * 心跳回调
     */
    public void setBeatCallBack(HeartBeatCallBack beatCallBack) {
        this.beatCallBack = beatCallBack;
    }

    /**
     * 心跳数据源
     */
    public String heartbeatData() {
        // Builds the payload sent on connect and on every timer tick: a JSON object with api_name
        // "ydw", game_type 1 and from_id set to the stored access code.
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("api_name", "ydw");
        objectHashMap.put("game_type", 1);
        objectHashMap.put("from_id", MMKVUtils.get().getString(Constant.AccessCode));
        return JSON.toJSONString(objectHashMap);
    }

    /**
     * 初始化客户端
     */
    public void initHeartbeatClient() {
        // Closing the previous client first keeps a repeated init from leaving an older socket
        // open.
        if (socketClient != null) {
            socketClient.close();
        }
        // The ydn.heartbeat system property overrides the endpoint; without it YdnApi.heartbeat is
        // used.
        URI exampleUri = URI.create(System.getProperty("ydn.heartbeat", YdnApi.heartbeat));
        socketClient = new JWebSocketClient(exampleUri) {
            @Override
            public void onMessage(String message) {
                Logger.d("JWebSClientService" + message);
                // Reading the field into a local once means a callback cleared by
                // heartbeatDisConnect between the null check and the call cannot cause a null
                // dereference.
                HeartBeatCallBack callBack = beatCallBack;
                if (callBack != null) {
                    callBack.heartBeat(message);
                }
            }
        };
        try {
            // Blocks the calling thread until the handshake completes or fails. The first payload
            // is sent only if the socket ended up open, and any exception, including interruption,
            // is only printed.
            socketClient.connectBlocking();
            if (socketClient != null && socketClient.isOpen()) {
                socketClient.send(heartbeatData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启心跳机制
     */
    public void sendHeartbeatExecution() {
        stopHeartbeatExecution();
        // Cancels any earlier timer so only one runs. interval emits its first tick after 30
        // seconds, not at once, and then every 30 seconds. Each tick runs on the main thread and
        // sends only while the socket is open.
        heartbeatDisposable = Observable.interval(30000L, TimeUnit.MILLISECONDS)// 循环间隔30s
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (socketClient != null && socketClient.isOpen()) {
                        socketClient.send(heartbeatData());
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 停止心跳机制
     */
    public void stopHeartbeatExecution() {
        if (heartbeatDisposable != null) {
            heartbeatDisposable.dispose();
            heartbeatDisposable = null;
        }
    }

    /**
     * 断开连接并清除心跳回调
     */
    public void heartbeatDisConnect() {
        // Closes the socket, then drops the callback so no later message is forwarded, then stops
        // the timer. The finally block clears socketClient even if close throws, so later ticks or
        // inits see no client.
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
            socketClient = null;
        }
    }

    public interface HeartBeatCallBack {
        void heartBeat(String state);
    }

}

/*
 * Base WebSocket client that logs open, close and error events under one tag. onMessage is left
 * abstract, so every concrete subclass must handle incoming messages itself. Connecting is done
 * through the methods inherited from the library class.
 */
package com.lormedex.ydn.helper;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * 心跳用的 WebSocket 客户端；收到的消息由子类 onMessage 处理，其余事件只记日志
 */
public abstract class JWebSocketClient extends WebSocketClient {

    private static final String TAG = "JWebSocketClient";

    public JWebSocketClient(URI serverUri) {
        // Only the server URI is passed, so the remaining connection settings keep the library
        // defaults.
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        Log.d(TAG, "onOpen " + getURI());
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // remote is true when the other side started the close.
        Log.d(TAG, "onClose code=" + code + " reason=" + reason + " remote=" + remote);
    }

    @Override
    public void onError(Exception ex) {
        Log.e(TAG, "onError", ex);
    }
}

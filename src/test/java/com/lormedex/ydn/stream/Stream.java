package com.lormedex.ydn.stream;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galririx.cloudgamesdk.view.RemoteDesktopView;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.MemberEntity;
import com.lormedex.ydn.entity.WeldaVoEntity;
import com.lormedex.ydn.helper.ConnectHelper;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.EasyPlayActivity;
import com.lormedex.ydn.ui.activity.GamePlayActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

/** Steps the streaming tests share. */
final class Stream {

    /** A player of the server's new-user template. */
    static final String PHONE = "13900000009";

    private Stream() {
    }

    /**
     * The host's part: a new player signed in (token, access code for the heartbeat, the member the Mine tab
     * loads) with half an hour of play time.
     */
    static JSONObject login() {
        Host.server();
        synchronized (LocalServer.data()) {
            LocalServer.data().newUser(PHONE).getJSONObject("assets").put("term", 1800);
        }
        JSONObject user = Host.login(PHONE);
        MMKVUtils.get().putString(Constant.AccessCode, user.getString("code"));
        Constant.memberEntity = JSON.toJavaObject(user, MemberEntity.class);
        return user;
    }

    /**
     * Plays game 101 on a machine of 华东一区-1 as the game's page does once the player chose it: ConnectHelper
     * applies for the machine, connects and starts GamePlayActivity (the calling page is a plain activity here).
     */
    static GamePlayActivity play() {
        return (GamePlayActivity) Host.start(applied());
    }

    /** The game screen's start as ConnectHelper asks for it, with the machine it was given. */
    static Intent applied() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectHelper.getInstance().applyConnect(host, "yd-101", "hd-1001", "box-101", false, "ydw");
        return started(GamePlayActivity.class);
    }

    /**
     * The older streaming screen, started with the connection data ConnectHelper hands on (nothing in the app
     * starts EasyPlayActivity): the same apply and connect as play(), its extras given to EasyPlayActivity.
     */
    static EasyPlayActivity easyPlay() {
        Intent intent = applied();
        intent.setClass(RuntimeEnvironment.getApplication(), EasyPlayActivity.class);
        return (EasyPlayActivity) Host.start(intent);
    }

    /** The start with nothing listening on the machine's port: a port just freed. */
    static Intent unreachable(Intent start) throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            ((WeldaVoEntity) start.getSerializableExtra("applyEntity")).setDevicePort(free.getLocalPort());
        }
        return start;
    }

    /** Waits until the screen's stream is connected (OnConnectSuccess). */
    static void connected(RemoteDesktopView remoteView) {
        Host.until(() -> ReflectionHelpers.getField(remoteView, "status") == RemoteDesktopView.PlayerState.RUNING);
    }

    /** An input message's empty key record and empty mouse record, in hex. */
    static final String NO_KEY = "0000000000000000000000000000";
    static final String NO_MOUSE = "000000000000000000000000";

    /** The count of messages of the type that reached the session's machine on its control channel, waiting for them, in hex. */
    static List<String> inputs(JSONObject user, int type, int count) {
        String connectId = session(user).getString("connectId");
        List<String> inputs = new ArrayList<>();
        Host.until(() -> {
            inputs.clear();
            for (byte[] input : LocalServer.machine().inputs(connectId)) {
                if (input[2] == type) {
                    StringBuilder hex = new StringBuilder();
                    for (byte b : input) {
                        hex.append(String.format("%02x", b));
                    }
                    inputs.add(hex.toString());
                }
            }
            return inputs.size() >= count;
        });
        return inputs;
    }

    /** The next activity of the type the app started, waiting for it. */
    static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        Host.until(() -> {
            for (Intent next = Host.nextStarted(); next != null; next = Host.nextStarted()) {
                if (next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }


    /** The dialog now showing that holds the view, waiting for it. */
    static Dialog dialogWith(int id) {
        Host.until(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The user's running session on the server, or null. */
    static JSONObject session(JSONObject user) {
        synchronized (LocalServer.data()) {
            return user.getJSONObject("session");
        }
    }

    /** A layout of the user's own kept on the server (device type 1 keyboard-mouse, 2 gamepad), not shared. */
    static JSONObject layout(JSONObject user, String title, int type, String keys) {
        synchronized (LocalServer.data()) {
            long id = 0;
            for (JSONObject outfit : LocalServer.data().list("playOutfits")) {
                id = Math.max(id, outfit.getLongValue("id"));
            }
            JSONObject layout = new JSONObject(true).fluentPut("id", id + 1).fluentPut("user_id", user.getLongValue("id"))
                    .fluentPut("nickname", user.getString("nickname")).fluentPut("title", title).fluentPut("type", type)
                    .fluentPut("is_show", 0).fluentPut("img", "").fluentPut("m_value", keys);
            LocalServer.data().array("playOutfits").add(layout);
            return layout;
        }
    }

    /** The user plays the layout's device type with it. */
    static void use(JSONObject user, JSONObject layout) {
        synchronized (LocalServer.data()) {
            user.put("outfitUse", new JSONObject().fluentPut(layout.getString("type"), layout.getString("id")));
        }
    }

    /** Taps the shown text as a user does: the nearest view around it that takes clicks. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in\n" + Host.screen(root));
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The window now showing (a dialog, a popup) that holds the view, or null. */
    static View window(int id) {
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).isAttachedToWindow() && views.get(i).findViewById(id) != null) {
                return views.get(i);
            }
        }
        return null;
    }
}

package com.lormedex.ydn.play;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;
import com.lormedex.ydn.ui.activity.GamePlayActivity;
import com.lormedex.ydn.ui.fragment.GameGameFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import localserver.LocalServer;

/** Steps the game-detail and cloud-play tests share. */
final class Play {

    static final String PHONE = "13800138000";

    private Play() {
    }

    /**
     * The host's part: the server (with the shipped data), a media player that can play what the banner gives it, and
     * the data-file user signed in, with the access code the heartbeat sends.
     */
    static JSONObject login() {
        return Host.login(PHONE);
    }

    /** Opens a game's detail page as the lists do (CloudGameDetailActivity.start) and waits for the detail. */
    static CloudGameDetailActivity detail(String gameId, int gameType) {
        CloudGameDetailActivity.start(RuntimeEnvironment.getApplication(), gameId, gameType);
        CloudGameDetailActivity activity = (CloudGameDetailActivity) Host.start(Host.nextStarted());
        Host.until(() -> ((TextView) activity.findViewById(com.lormedex.ydn.R.id.tv_game_name)).length() > 0);
        return activity;
    }

    /** The detail page's game tab, once the member info and the detail have loaded. */
    static GameGameFragment game(String id, int type) {
        Constant.memberEntity = null;
        CloudGameDetailActivity activity = detail(id, type);
        Host.until(() -> Constant.memberEntity != null);
        return (GameGameFragment) activity.pagerAdapter.getItem(0);
    }

    /** Plays a game from its detail page: the server keeps the session, the game screen is asked for. */
    static Intent playing() {
        game("101", 0).rl_play_common.performClick();
        return started(GamePlayActivity.class);
    }


    /** The dialog now showing that holds the view, waiting for it. */
    static Dialog dialogWith(int id) {
        Host.until(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The window now showing (a dialog, a popup, a float) that holds the view, or null. */
    static View window(int id) {
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).isAttachedToWindow() && views.get(i).findViewById(id) != null) {
                return views.get(i);
            }
        }
        return null;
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

    /** A node of the server's machines. */
    static JSONObject node(String id) {
        return LocalServer.data().find("playNodes", "id", id);
    }

    /** Fills the node's machines with other players and puts the given players in its queue. */
    static void busy(String id, String... waiting) {
        synchronized (LocalServer.data()) {
            JSONObject node = node(id);
            JSONArray seats = node.getJSONArray("seats");
            seats.clear();
            for (int i = 0; i < node.getIntValue("machines"); i++) {
                seats.add(new JSONObject().fluentPut("holder", "玩家" + i).fluentPut("until", System.currentTimeMillis() + 600_000));
            }
            node.getJSONArray("queue").clear();
            for (String name : waiting) {
                node.getJSONArray("queue").add(new JSONObject().fluentPut("holder", name));
            }
        }
    }

    /** Ends the time of the first other player on the node: the machine is free. */
    static void leaveMachine(String id) {
        synchronized (LocalServer.data()) {
            for (Object seat : node(id).getJSONArray("seats")) {
                if (((JSONObject) seat).getString("holder").startsWith("玩家")) {
                    ((JSONObject) seat).put("until", 1);
                    return;
                }
            }
        }
    }
}

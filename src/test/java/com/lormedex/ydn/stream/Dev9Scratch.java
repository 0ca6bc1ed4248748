package com.lormedex.ydn.stream;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.entity.WeldaVoEntity;
import com.lormedex.ydn.ui.activity.GamePlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Scratch (dev9): removed before the report. */
@RunWith(RobolectricTestRunner.class)
public class Dev9Scratch {

    @Test
    public void look() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Host.server();
        JSONObject user = Host.login("13800138000");
        JSONObject session = new JSONObject(true).fluentPut("status", 203).fluentPut("type", "gx").fluentPut("deviceIp", "127.0.0.1")
                .fluentPut("devicePort", 31001).fluentPut("token", "t").fluentPut("connectId", "C9").fluentPut("deviceId", "hd-1001-C9")
                .fluentPut("clusterId", "hd-1001").fluentPut("clusterName", "华东一区-1").fluentPut("appId", "101");
        user.put("session", session);
        GamePlayActivity.startGamePlay(RuntimeEnvironment.getApplication(), JSON.toJavaObject(session, WeldaVoEntity.class), "ydw");
        Activity a = Host.start(Host.nextStarted());
        System.out.println(Host.screen(a));
        for (int i = 0; i < 8; i++) {
            Host.pass(1000);
            System.out.println("---- " + i + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            System.out.println("status " + org.robolectric.util.ReflectionHelpers.getField(((GamePlayActivity) a).remoteView, "status"));
            System.out.println("next: " + Host.nextStarted());
        }
    }

    @Test
    public void easy() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Host.server();
        JSONObject user = Host.login("13800138000");
        com.lormedex.ydn.helper.MMKVUtils.get().putString(com.lormedex.ydn.base.Constant.AccessCode, user.getString("code"));
        JSONObject session = new JSONObject(true).fluentPut("status", 203).fluentPut("type", "gx").fluentPut("deviceIp", "127.0.0.1")
                .fluentPut("devicePort", 31001).fluentPut("token", "t").fluentPut("connectId", "C9").fluentPut("deviceId", "hd-1001-C9")
                .fluentPut("clusterId", "hd-1001").fluentPut("clusterName", "华东一区-1").fluentPut("appId", "101").fluentPut("deviceName", "hd-1001-C9");
        user.put("session", session);
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), com.lormedex.ydn.ui.activity.EasyPlayActivity.class);
        intent.putExtra("applyEntity", JSON.toJavaObject(session, WeldaVoEntity.class));
        intent.putExtra("configurationName", "ydw");
        Activity a = Host.start(intent);
        for (int i = 0; i < 3; i++) {
            Host.pass(1000);
            System.out.println(Host.screen(a));
        }
    }

    @Test
    public void test() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Host.server();
        Activity a = Host.start(com.lormedex.ydn.ui.activity.TestActivity.class);
        Host.pass(1000);
        System.out.println(Host.screen(a));
    }
}

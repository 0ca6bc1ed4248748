package com.lormedex.ydn.play;

import android.app.Activity;
import android.content.Intent;

import com.lormedex.ydn.Host;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Scratch (dev8): removed before the report. */
@RunWith(RobolectricTestRunner.class)
public class Dev8Scratch {

    @Test
    public void look() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
        Host.server();
        Host.login("13800138000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudGameDetailActivity.class);
        intent.putExtra("gameId", System.getProperty("gid", "101"));
        intent.putExtra("gameType", Integer.getInteger("gtype", 0));
        Activity a = Host.start(CloudGameDetailActivity.class, intent);
        Host.pass(3000);
        System.out.println(Host.screen(a));
    }
}

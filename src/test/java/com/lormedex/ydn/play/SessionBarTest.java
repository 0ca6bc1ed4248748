package com.lormedex.ydn.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.WeldaVoEntity;
import com.lormedex.ydn.helper.CommonHeartBeatHelper;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.GamePlayActivity;
import com.lormedex.ydn.ui.activity.VipCenterActivity;
import com.lzf.easyfloat.EasyFloat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import localserver.LocalServer;

/**
 * The main screen's floating bar for a running cloud session, and the heartbeat that warns when play time or coins
 * run low and settles the bill when the time is out.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionBarTest {

    private JSONObject user;
    /** The clock of RxJava's timers (the heartbeat's 30 s beat). */
    private final TestScheduler clock = new TestScheduler();
    private ActivityController<MainActivity> main;
    private GamePlayActivity screen;

    @Before
    public void setUp() {
        // a bar an earlier test's main screen opened (the float manager outlives activities here)
        tearDown();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // a timer starts on that clock when the app asks, not later on an io thread after the clock has moved
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        user = Play.login();
        Play.playing();
    }

    @After
    public void tearDown() {
        Host.leave(screen == null ? null : screen.remoteView);
        EasyFloat.dismiss("GameEasyFloat");
        CommonHeartBeatHelper.getInstance().heartbeatDisConnect();
        RxJavaPlugins.reset();
    }

    @Test
    public void barResumesTheRunningGame() {
        View bar = bar();
        assertEquals("星海远征", ((TextView) bar.findViewById(R.id.tv_name)).getText().toString());
        bar.findViewById(R.id.tv_play).performClick();
        Intent play = Play.started(GamePlayActivity.class);
        assertEquals("ydw", play.getStringExtra("configurationName"));
        synchronized (LocalServer.data()) {
            assertEquals(user.getJSONObject("session").getString("token"), ((WeldaVoEntity) play.getSerializableExtra("applyEntity")).getToken());
        }
        assertNull(Play.window(R.id.rl_rest_time));
        // the game screen connects to the machine again
        screen = (GamePlayActivity) Host.start(play);
        Host.until(() -> screen.connected);
    }

    @Test
    public void stopFromTheBarSettlesTheBill() {
        bar().findViewById(R.id.rl_rest_time).performClick();
        Host.until(() -> {
            synchronized (LocalServer.data()) {
                return user.get("session") == null;
            }
        });
        assertNull(Play.window(R.id.rl_rest_time));
        // the machine is free again, and no bar shows on the next visit
        main.pause().resume();
        Host.pass(2000);
        assertNull(Play.window(R.id.rl_rest_time));
    }

    @Test
    public void lowPlayTimeWarnsThenTheBillIsSettledWhenItRunsOut() {
        setTerm(20);
        bar();
        Dialog warning = Play.dialogWith(R.id.confirm_button);
        warning.findViewById(R.id.confirm_button).performClick();
        assertEquals(Constant.PlayMemberCallback, Play.started(VipCenterActivity.class).getIntExtra("fromWhereValue", 0));
        // the next beats find the time out
        setTerm(0);
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        Host.until(() -> {
            synchronized (LocalServer.data()) {
                return user.get("session") == null;
            }
        });
        Host.until(() -> Play.window(R.id.rl_rest_time) == null);
    }

    @Test
    public void lowCoinsOfferTheMembership() {
        setTerm(20);
        View bar = bar();
        Play.dialogWith(R.id.cancel_button).findViewById(R.id.cancel_button).performClick();
        // back in the game, then on the main screen again: a new heartbeat finds 5 s left
        setTerm(5);
        bar.findViewById(R.id.tv_play).performClick();
        Play.started(GamePlayActivity.class);
        main.pause().resume();
        Dialog coins = Play.dialogWith(R.id.tv_confirm);
        coins.findViewById(R.id.tv_confirm).performClick();
        assertEquals(Constant.MainPlayMemberCallback, Play.started(VipCenterActivity.class).getIntExtra("fromWhereValue", 0));
    }

    /** Opens the main screen: a second after, the running session shows in the floating bar. */
    private View bar() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.until(() -> Play.window(R.id.rl_rest_time) != null);
        return (View) Play.window(R.id.rl_rest_time).findViewById(R.id.rl_rest_time).getParent();
    }

    private void setTerm(long seconds) {
        synchronized (LocalServer.data()) {
            user.getJSONObject("assets").put("term", seconds);
        }
    }
}

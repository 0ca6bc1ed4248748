/*
 * Runs cloud play from GameGameFragment against the local server with RxJava's schedulers swapped.
 * Computation timers run on a TestScheduler that each test advances by hand, and io work runs at
 * once on the calling thread. A test opens a game page through Play, clicks a play control, then
 * checks the started GamePlayActivity's extras, the requests received, and the user's session,
 * history and assets in the server data. tearDown passes the game screen's remoteView to
 * Host.leave and resets the RxJava plugins, so the next test starts with the default schedulers.
 */
package com.lormedex.ydn.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.WeldaVoEntity;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.GamePlayActivity;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.activity.VerifiedActivity;
import com.lormedex.ydn.ui.activity.VipCenterActivity;
import com.lormedex.ydn.ui.fragment.GameGameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import localserver.LocalServer;
import localserver.Req;

/**
 * Starting cloud play from a game's detail page: the checks, the connect chain (cluster, apply, connect) that opens
 * the game screen with the machine's address, the queue for a machine, the high-config menu and a bought PC game.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudPlayTest {

    private JSONObject user;
    /**
     * Set only when a test starts the game screen; tearDown passes null to Host.leave when it is
     * unset.
     */
    private GamePlayActivity screen;
    /** The clock of RxJava's timers (the queue's 30 s refresh). */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // Every computation scheduler the app requests becomes this one clock, so the queue
        // refresh and the heartbeat fire only when a test calls advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // a timer starts on that clock when the app asks, not later on an io thread after the clock has moved
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        user = Play.login();
    }

    @After
    public void tearDown() {
        // screen stays null in the tests that never start the game screen.
        Host.leave(screen == null ? null : screen.remoteView);
        // Removes both scheduler handlers; they are global and would otherwise carry into later
        // tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void playConnectsAndOpensTheGameWithTheMachine() throws InterruptedException {
        GameGameFragment game = Play.game("101", 0);
        game.rl_play_common.performClick();
        // One click runs the cluster, apply and connect requests and ends in GamePlayActivity,
        // with the machine in applyEntity.
        Intent play = Play.started(GamePlayActivity.class);
        WeldaVoEntity machine = (WeldaVoEntity) play.getSerializableExtra("applyEntity");
        assertEquals("ydw", play.getStringExtra("configurationName"));
        // The machine is on this host, at the port registered for hn-2001.
        assertEquals("127.0.0.1", machine.getDeviceIp());
        assertEquals(LocalServer.machine().port("hn-2001"), machine.getDevicePort());
        assertFalse(machine.getToken().isEmpty());
        assertEquals("hn-2001", LocalServer.received(YdnApi.easyPlayApply).param("clusterIds"));
        long term;
        synchronized (LocalServer.data()) {
            // The server's session holds status 203 and the same token the app received, and the
            // first history entry names the game just started.
            assertEquals(203, user.getJSONObject("session").getIntValue("status"));
            assertEquals(machine.getToken(), user.getJSONObject("session").getString("token"));
            assertEquals("星海远征", user.getJSONArray("history").getJSONObject(0).getString("game_name"));
            // The play time before any heartbeat, kept to compare against after the clock moves.
            term = user.getJSONObject("assets").getLongValue("term");
        }
        // the game screen connects to the machine and stays connected
        screen = (GamePlayActivity) Host.start(play);
        // connected is the screen's own flag for an open link to the machine.
        Host.until(() -> screen.connected);
        assertEquals(3, LocalServer.machine().channels(machine.getConnectId()));
        // This is a real 5.5 s wait, which the test clock does not drive. Afterwards the screen
        // must still be open and must hold the same three channels.
        Thread.sleep(5500);
        Host.pass(100);
        assertFalse(screen.isFinishing());
        assertEquals(3, LocalServer.machine().channels(machine.getConnectId()));
        // the 30 s heartbeat takes the time played off the play time
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        // Once the heartbeat's reply lowers surplusTerm below the starting term, the server's
        // stored term must equal it.
        Host.until(() -> screen.surplusTerm < term);
        synchronized (LocalServer.data()) {
            assertEquals(screen.surplusTerm, user.getJSONObject("assets").getLongValue("term"));
        }
    }

    @Test
    public void playNeedsRealNameFirst() {
        synchronized (LocalServer.data()) {
            user.put("is_sm", 0);
        }
        GameGameFragment game = Play.game("101", 0);
        // This is the checkUser request sent while the page loaded. After the click it must still
        // be the latest, so the click sent no new check.
        Req checked = LocalServer.received(YdnApi.checkUser);
        game.rl_play_common.performClick();
        assertNotNull(Play.started(VerifiedActivity.class));
        Host.pass(300);
        assertSame(checked, LocalServer.received(YdnApi.checkUser));
    }

    @Test
    public void playWithoutTimeOffersTheMembership() {
        synchronized (LocalServer.data()) {
            // Setting give to 0 removes the user's play time.
            user.getJSONObject("assets").put("give", 0);
        }
        GameGameFragment game = Play.game("101", 0);
        game.rl_play_common.performClick();
        // The dialog's confirm leads to the VIP center, and no session is opened on the server.
        Dialog dialog = Play.dialogWith(R.id.tv_confirm);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertNotNull(Play.started(VipCenterActivity.class));
        synchronized (LocalServer.data()) {
            assertNull(user.get("session"));
        }
    }

    @Test
    public void playLoggedOutOpensLogin() {
        GameGameFragment game = Play.game("101", 0);
        // Emptying the token after the page has loaded makes the click take the logged-out path.
        MMKVUtils.get().putString(Constant.UserToken, "");
        game.rl_play_common.performClick();
        assertNotNull(Play.started(LoginActivity.class));
    }

    @Test
    public void queueMovesAsMachinesFreeThenPlay() {
        // hn-2001 is made busy, so the click puts the user in a queue that starts one player
        // behind.
        Play.busy("hn-2001", "玩家乙");
        GameGameFragment game = Play.game("101", 0);
        game.rl_play_common.performClick();
        Dialog queue = Play.dialogWith(R.id.tv_rank);
        TextView rank = queue.findViewById(R.id.tv_rank);
        Host.until(() -> rank.getText().toString().equals("等待中\n前方还有1人"));
        // a machine frees: the player ahead takes it; the rank shows at the next refresh, 30 s on
        Play.leaveMachine("hn-2001");
        // At 29 s the refresh timer has not fired, so the rank still shows one ahead; the 30th
        // second fires it.
        clock.advanceTimeBy(29, TimeUnit.SECONDS);
        Host.pass(500);
        assertEquals("等待中\n前方还有1人", rank.getText().toString());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        Host.until(() -> rank.getText().toString().equals("等待中\n前方还有0人"));
        // the next machine is kept for the user: the success dialog counts down from 60 s
        Play.leaveMachine("hn-2001");
        // Another freed machine plus one full refresh period hands a machine to the user.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        Dialog success = Play.dialogWith(R.id.tv_time_tips);
        TextView tips = success.findViewById(R.id.tv_time_tips);
        assertEquals("60秒后自动退出", tips.getText().toString());
        // Two real seconds tick the countdown to 58 or 59, which allows for timing slack.
        Host.pass(2000);
        assertTrue(tips.getText().toString(), tips.getText().toString().matches("5[89]秒后自动退出"));
        success.findViewById(R.id.tv_confirm).performClick();
        Intent play = Play.started(GamePlayActivity.class);
        assertEquals(LocalServer.machine().port("hn-2001"), ((WeldaVoEntity) play.getSerializableExtra("applyEntity")).getDevicePort());
        // Confirming starts play and closes the queue dialog.
        assertFalse(queue.isShowing());
    }

    @Test
    public void leaveTheQueue() {
        // hn-2001 is made busy so the play click queues.
        Play.busy("hn-2001");
        GameGameFragment game = Play.game("101", 0);
        game.rl_play_common.performClick();
        Dialog queue = Play.dialogWith(R.id.tv_rank);
        // A non-empty rank shows the user has joined the queue before leaving it.
        Host.until(() -> ((TextView) queue.findViewById(R.id.tv_rank)).length() > 0);
        queue.findViewById(R.id.tv_stop).performClick();
        Dialog exit = Play.dialogWith(R.id.tv_confirm);
        // In the exit dialog the test presses tv_cancel. That ends the queue: the queue dialog
        // closes, and hn-2001's server queue is left empty.
        exit.findViewById(R.id.tv_cancel).performClick();
        Host.until(() -> !queue.isShowing());
        synchronized (LocalServer.data()) {
            assertTrue(Play.node("hn-2001").getJSONArray("queue").isEmpty());
        }
    }

    @Test
    public void highConfigMenuPlaysOnAHighConfigNodeOrHuaZhong() {
        GameGameFragment game = Play.game("102", 0);
        // startHelper.show opens the play menu directly; tv_menu_common launches with
        // configuration highPlayC on gp-3001.
        game.startHelper.show();
        Play.dialogWith(R.id.tv_menu_common).findViewById(R.id.tv_menu_common).performClick();
        Intent play = Play.started(GamePlayActivity.class);
        assertEquals("highPlayC", play.getStringExtra("configurationName"));
        assertEquals(LocalServer.machine().port("gp-3001"), ((WeldaVoEntity) play.getSerializableExtra("applyEntity")).getDevicePort());
        // The highArea lookup was sent with appId hp-102.
        assertEquals("hp-102", LocalServer.received(YdnApi.highArea).param("appId"));
        // with that session over, HuaZhong
        synchronized (LocalServer.data()) {
            // Removing the session and clearing gp-3001's seats frees both the user and the node,
            // so a second launch can be made.
            user.remove("session");
            Play.node("gp-3001").getJSONArray("seats").clear();
        }
        game.startHelper.show();
        Play.dialogWith(R.id.tv_menu_high).findViewById(R.id.tv_menu_high).performClick();
        play = Play.started(GamePlayActivity.class);
        assertEquals("highPlay", play.getStringExtra("configurationName"));
        assertEquals(LocalServer.machine().port("hz-4001"), ((WeldaVoEntity) play.getSerializableExtra("applyEntity")).getDevicePort());
        synchronized (LocalServer.data()) {
            // The session made by the tv_menu_high launch records type gp.
            assertEquals("gp", user.getJSONObject("session").getString("type"));
        }
    }

    @Test
    public void boughtPcGameLaunchesOnACloudPc() {
        synchronized (LocalServer.data()) {
            user.getJSONObject("assets").put("is_boss", 1);
        }
        // the boss member's info is loaded, as on the main screen, before the page shows the connect button
        Play.game("201", 1);
        // A second detail page for product 201 is opened after the member info has loaded, and its
        // game fragment is the one used.
        GameGameFragment game = (GameGameFragment) Play.detail("201", 1).pagerAdapter.getItem(0);
        // The high button reads 连接云电脑 (connect cloud PC) for a boss member.
        Host.until(() -> "连接云电脑".contentEquals(game.tv_play_high.getText()));
        game.rl_play_high.performClick();
        Intent play = Play.started(GamePlayActivity.class);
        // The connect request's boxParams must start with GG5201-, and the app stores the same
        // value under boxParams in MMKV.
        String group = LocalServer.received(YdnApi.easyPlayAConnect).param("boxParams");
        assertTrue(group, group.startsWith("GG5201-"));
        assertEquals(group, MMKVUtils.get().getString("boxParams"));
        assertEquals("ydw", play.getStringExtra("configurationName"));
    }

}

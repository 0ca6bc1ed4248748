/*
 * Checks the cloud PC tab of MainActivity against the local server's data. open starts the
 * activity, clicks the third tab of the inside tab layout and waits for both the room specs and
 * the member info. Each test then reads the tab's views or clicks tv_server, ll_switch or
 * tv_enter. Some tests first edit the server data under its lock, such as a cluster's accessIp or
 * the user's is_sm, so the change is in place before open loads anything. Results are read from
 * dialogs, started intents and the requests the server received.
 */
package com.lormedex.ydn.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.WeldaVoEntity;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.GamePlayActivity;
import com.lormedex.ydn.ui.activity.VerifiedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalServer;

/** The home page's cloud PC tab (云电脑): the room's specs and latency, its introduction, switching server, entering. */
@RunWith(RobolectricTestRunner.class)
public class CloudPcTest {

    private JSONObject user;
    private MainActivity main;

    @Before
    public void setUp() {
        // The user is kept so tests can change its flags in the server data before the tab loads.
        user = Play.login();
    }

    @Test
    public void tabShowsTheRoomSpecsAndLatency() {
        open();
        assertEquals("CPU：Intel i7-10700", text(R.id.tv_cpu));
        assertEquals("显卡：RTX 3060", text(R.id.tv_graphics));
        assertEquals("内存：16GB", text(R.id.tv_memory));
        // the room is this machine: ping answers within a millisecond or so
        Host.until(() -> text(R.id.tv_delay).matches("极好    延迟\\d+ms"));
    }

    @Test
    public void roomThatDoesNotAnswerReadsAsOverAHundredMs() {
        synchronized (LocalServer.data()) {
            // An address in the reserved .invalid domain never resolves, so the room cannot answer
            // the latency probe.
            LocalServer.data().find("clusters", "id", "1").put("accessIp", "nowhere.invalid");
        }
        open();
        // With no answer, the label falls back to 一般 (fair) and >100ms instead of a measured
        // value.
        Host.until(() -> text(R.id.tv_delay).equals("一般    延迟>100ms"));
    }

    @Test
    public void serverIntroduction() {
        open();
        // tv_server opens the introduction dialog, which is found by its tv_billing view.
        main.findViewById(R.id.tv_server).performClick();
        Dialog dialog = Play.dialogWith(R.id.tv_billing);
        assertEquals("按时长计费，会员时长优先扣除", ((TextView) dialog.findViewById(R.id.tv_billing)).getText().toString());
        assertEquals("会员优先排队，畅玩全部云游戏", ((TextView) dialog.findViewById(R.id.tv_privilege)).getText().toString());
    }

    @Test
    public void enterConnectsToTheFreestServer() {
        open();
        main.findViewById(R.id.tv_enter).performClick();
        // Entering starts GamePlayActivity; its applyEntity extra carries the machine that was
        // handed out.
        Intent play = Play.started(GamePlayActivity.class);
        // The port must be the one registered for hd-1001, and the cluster lookup used id 1.
        assertEquals(LocalServer.machine().port("hd-1001"), ((WeldaVoEntity) play.getSerializableExtra("applyEntity")).getDevicePort());
        assertEquals("1", LocalServer.received(YdnApi.getClustersAndroid).param("id"));
    }

    @Test
    public void switchServerThenEnterItsQueue() {
        open();
        // ll_switch opens the server list, whose second entry is hd-1002.
        main.findViewById(R.id.ll_switch).performClick();
        Dialog dialog = Play.dialogWith(R.id.ll_list);
        ViewGroup servers = dialog.findViewById(R.id.ll_list);
        assertEquals(2, servers.getChildCount());
        assertEquals("hd-1002", ((TextView) servers.getChildAt(1)).getText().toString());
        servers.getChildAt(1).performClick();
        // Lets the switch take effect before entering.
        Host.pass(300);
        // hd-1002's machine is taken and two players wait before the user
        main.findViewById(R.id.tv_enter).performClick();
        Dialog queue = Play.dialogWith(R.id.tv_rank);
        // The rank reads 等待中 (waiting) and 前方还有2人 (two players ahead) on two lines split by a
        // newline.
        Host.until(() -> "等待中\n前方还有2人".contentEquals(((TextView) queue.findViewById(R.id.tv_rank)).getText()));
        // The apply request names hd-1002, so the switched server was the one used.
        assertEquals("hd-1002", LocalServer.received(YdnApi.easyPlayApply).param("clusterIds"));
    }

    @Test
    public void enterNeedsRealName() {
        synchronized (LocalServer.data()) {
            // is_sm 0 makes entering open VerifiedActivity instead of play, matching the real-name
            // rule in the test name.
            user.put("is_sm", 0);
        }
        open();
        main.findViewById(R.id.tv_enter).performClick();
        assertNotNull(Play.started(VerifiedActivity.class));
    }

    /** The main screen's home tab, then its cloud PC tab, once the room and the member info have loaded. */
    private void open() {
        // Clearing the cached member entity lets the wait below detect when this activity has
        // loaded it again; a value left by an earlier test would otherwise pass the wait at once.
        Constant.memberEntity = null;
        main = Host.start(MainActivity.class);
        Host.until(() -> main.findViewById(R.id.tab_layout_inside) != null);
        ViewGroup tabs = main.findViewById(R.id.tab_layout_inside);
        // The cloud PC tab is child 2 of the layout, and its title is checked before clicking.
        View cloudPc = tabs.getChildAt(2);
        assertEquals("云电脑", ((TextView) cloudPc.findViewById(R.id.tv_title_view)).getText().toString());
        cloudPc.performClick();
        // tv_cpu is null until the tab's page is built, so the wait checks for it before reading
        // its text.
        Host.until(() -> main.findViewById(R.id.tv_cpu) != null && text(R.id.tv_cpu).startsWith("CPU：") && Constant.memberEntity != null);
        // The area label must name 华东一区 (East China zone 1).
        assertTrue(text(R.id.tv_area).contains("华东一区"));
    }

    /**
     * Throws if no view with that id exists on the main screen.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}

/*
 * Checks the collection and recently played screens against the local server. setUp only starts
 * the server, and each test then logs in, uses a stale login or creates a new user with its own
 * history. The first test collects a game on its cloud game page and reaches CollectActivity
 * through the Mine tab's "我的收藏" entry. It then taps collect again and checks that the game is
 * gone. The other tests open a recent product, check the session-expired toast on both screens,
 * and tap a history entry that has no product.
 */
package com.lormedex.ydn.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;
import com.lormedex.ydn.ui.activity.CollectActivity;
import com.lormedex.ydn.ui.activity.RecentlyPlayedActivity;
import com.lormedex.ydn.ui.fragment.HHomeFragment;
import com.lormedex.ydn.ui.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalServer;

/** My games: the collection (CollectActivity), filled from a game's detail page, and the recently played list (RecentlyPlayedActivity). */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Before
    public void setUp() {
        Host.server();
    }

    @Test
    public void gameCollectedOnItsPageShowsInMyCollection() {
        Host.login("13800138000");
        MainActivity main = Host.start(MainActivity.class);
        HHomeFragment home = Ui.fragment(main, HHomeFragment.class);
        Host.until(() -> home.hotAdapter.getItemCount() > 0);
        CloudGameDetailActivity detail = (CloudGameDetailActivity) Host.start(HomeBrowseTest.openGame(home.rv_hot, "机甲风暴"));
        detail.rl_collect.performClick();
        // The test waits until the server has received the collect request before leaving the
        // page, so the collection loaded later includes the game.
        Host.until(() -> LocalServer.received(YdnApi.cloudGameCollect) != null);
        detail.finish();

        Ui.tap(main, "我的");
        MineFragment mine = Ui.fragment(main, MineFragment.class);
        Ui.tap(mine.getView(), "我的收藏");
        Intent next = Host.nextStarted();
        assertEquals(CollectActivity.class.getName(), next.getComponent().getClassName());
        // The screen is launched from the intent the tap produced, so any extras set by the Mine
        // tab carry over.
        CollectActivity collect = (CollectActivity) Host.start(next);
        Intent opened = HomeBrowseTest.openGame(collect.getWindow().getDecorView(), "机甲风暴");
        // A game opened from the collection keeps its id 102 and type 0.
        assertEquals("102", opened.getStringExtra("gameId"));
        assertEquals(0, opened.getIntExtra("gameType", -1));

        // collecting again removes it
        detail = (CloudGameDetailActivity) Host.start(opened);
        detail.rl_collect.performClick();
        // Collecting again toggles the game off. The pauses let the request finish and the
        // reopened list load before the check.
        Host.pass(500);
        collect = Host.start(CollectActivity.class);
        Host.pass(500);
        assertNull(Ui.text(collect.getWindow().getDecorView(), "机甲风暴"));
    }

    @Test
    public void recentlyPlayedOpensTheProduct() {
        Host.login("13800138000");
        RecentlyPlayedActivity recent = Host.start(RecentlyPlayedActivity.class);
        Intent opened = HomeBrowseTest.openGame(recent.getWindow().getDecorView(), "星海远征 豪华版");
        assertEquals("201", opened.getStringExtra("gameId"));
        assertEquals(1, opened.getIntExtra("gameType", -1));
    }

    @Test
    public void anEndedSessionShowsTheServerMessage() {
        Ui.staleLogin();
        Host.start(CollectActivity.class);
        // The first screen's toast is awaited; the second screen is checked after a fixed 300 ms
        // pause.
        Host.until(() -> "登录已失效，请重新登录".equals(Ui.toast()));
        Host.start(RecentlyPlayedActivity.class);
        Host.pass(300);
        assertEquals("登录已失效，请重新登录", Ui.toast());
    }

    @Test
    public void aRecentGameWithoutProductIsDelisted() {
        JSONObject user = Ui.newUser("13900006601");
        synchronized (LocalServer.data()) {
            // The new user's history gets a type-1 entry with no product id, which the recent list
            // shows as "旧游戏".
            user.getJSONArray("history").add(new JSONObject().fluentPut("product_id", "").fluentPut("game_name", "旧游戏")
                    .fluentPut("type", 1).fluentPut("game_id", "99").fluentPut("cover_img", ""));
        }
        RecentlyPlayedActivity recent = Host.start(RecentlyPlayedActivity.class);
        Ui.tap(recent, "旧游戏");
        // Tapping that entry only shows the delisted toast and starts no screen.
        assertEquals("该游戏已经下架", Ui.toast());
        assertNull(Host.nextStarted());
    }
}

package com.lormedex.ydn.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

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
        Host.until(() -> LocalServer.received(YdnApi.cloudGameCollect) != null);
        detail.finish();

        Ui.tap(main, "我的");
        MineFragment mine = Ui.fragment(main, MineFragment.class);
        Ui.tap(mine.getView(), "我的收藏");
        Intent next = Host.nextStarted();
        assertEquals(CollectActivity.class.getName(), next.getComponent().getClassName());
        CollectActivity collect = (CollectActivity) Host.start(next);
        Intent opened = HomeBrowseTest.openGame(collect.getWindow().getDecorView(), "机甲风暴");
        assertEquals("102", opened.getStringExtra("gameId"));
        assertEquals(0, opened.getIntExtra("gameType", -1));

        // collecting again removes it
        detail = (CloudGameDetailActivity) Host.start(opened);
        detail.rl_collect.performClick();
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
}

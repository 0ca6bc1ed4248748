/*
 * Checks where the Home tab's items lead, against the local server that setUp starts. openGame
 * taps a name in a list, takes the intent that was started, and asserts that it targets the cloud
 * game detail page; CollectionTest uses it too. assertStarted checks only which screen an intent
 * targets. Tabs that a setting keeps hidden are shown through FragmentHost. Login-gated tiles and
 * H5 games first lead to the login screen, and then to their own screens once the user has logged
 * in.
 */
package com.lormedex.ydn.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.AppDetailActivity;
import com.lormedex.ydn.ui.activity.BlindBoxActivity;
import com.lormedex.ydn.ui.activity.BossCenterActivity;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;
import com.lormedex.ydn.ui.activity.GameBrowserViewActivity;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.fragment.ClassifyFingerFragment;
import com.lormedex.ydn.ui.fragment.ClassifyH5Fragment;
import com.lormedex.ydn.ui.fragment.ClassifyPcFragment;
import com.lormedex.ydn.ui.fragment.HHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalServer;

/** The Home tab's pages: the feed (HHomeFragment) and the PC game library (ClassifyPcFragment), and where their items lead. */
@RunWith(RobolectricTestRunner.class)
public class HomeBrowseTest {

    @Before
    public void setUp() {
        Host.server();
    }

    /** Taps the game in the list and returns the cloud game detail page it asked for. */
    static Intent openGame(View list, String name) {
        // The intent is returned so that callers can check its gameId and gameType extras.
        Ui.tap(list, name);
        Intent next = Host.nextStarted();
        assertEquals(CloudGameDetailActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    static void assertStarted(Class<?> screen) {
        Intent next = Host.nextStarted();
        // A missing intent compares as null, so the assertion reports a mismatch instead of
        // throwing on getComponent.
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void homeFeedGamesOpenTheirDetail() {
        MainActivity main = Host.start(MainActivity.class);
        HHomeFragment home = Ui.fragment(main, HHomeFragment.class);
        // The test waits for both the third ranking column and the recommendations, since the
        // lists fill separately.
        Host.until(() -> home.rank3Adapter.getItemCount() == 3 && home.recommendAdapter.getItemCount() > 0);
        assertEquals("102", openGame(home.rv_hot, "机甲风暴").getStringExtra("gameId"));
        assertEquals("103", openGame(home.rv_rank1, "迷雾古城").getStringExtra("gameId"));
        assertEquals("105", openGame(home.rv_rank2, "龙之谷地").getStringExtra("gameId"));
        assertEquals("109", openGame(home.rv_rank3, "绿茵传奇").getStringExtra("gameId"));
        Intent recommended = openGame(home.rv_recommend, "极速狂飙");
        assertEquals("104", recommended.getStringExtra("gameId"));
        assertEquals(0, recommended.getIntExtra("gameType", -1));
    }

    @Test
    public void aShortRankingFillsTheColumnsWithWhatItHas() {
        // Each game with an order above 4 is set to 0, which leaves the four games ranked 1 to 4.
        synchronized (LocalServer.data()) {
            for (JSONObject game : LocalServer.data().list("games")) {
                if (game.getIntValue("order") > 4) {
                    game.put("order", 0);
                }
            }
        }
        MainActivity main = Host.start(MainActivity.class);
        HHomeFragment home = Ui.fragment(main, HHomeFragment.class);
        // 4 ranked games: 3 in the first column, 1 in the second
        Host.until(() -> home.rank1Adapter.getItemCount() == 3);
        // The test waits for the first column to fill, then settles the rest so that the second
        // column's count is final: 4 − 3 = 1.
        Host.settle();
        assertEquals(1, home.rank2Adapter.getItemCount());
    }

    @Test
    public void blindBoxAndVipTilesNeedLogin() {
        MainActivity main = Host.start(MainActivity.class);
        HHomeFragment home = Ui.fragment(main, HHomeFragment.class);
        // Before login, both tiles open LoginActivity.
        home.rl_blind_box.performClick();
        assertStarted(LoginActivity.class);
        home.rl_vip_game.performClick();
        assertStarted(LoginActivity.class);

        Host.login("13800138000");
        home.rl_blind_box.performClick();
        assertStarted(BlindBoxActivity.class);
        home.rl_vip_game.performClick();
        // The VIP tile opens BossCenterActivity with isShowRightTitle set to true.
        Intent vip = Host.nextStarted();
        assertEquals(BossCenterActivity.class.getName(), vip.getComponent().getClassName());
        assertTrue(vip.getBooleanExtra("isShowRightTitle", false));
    }

    @Test
    public void gameLibraryPagesAndOpensAGame() {
        MainActivity main = Host.start(MainActivity.class);
        Ui.tap(main, "游戏库");
        ClassifyPcFragment library = Ui.fragment(main, ClassifyPcFragment.class);
        // The fragment and its adapter may still be null right after the tab tap, so both are
        // checked inside the wait.
        Host.until(() -> library != null && library.gamePcAdapter != null && library.gamePcAdapter.getItemCount() > 0);
        assertEquals("102", openGame(library.rv_item, "机甲风暴").getStringExtra("gameId"));
    }

    /** The mobile game tab (off by AppConfig.isShowAppStore()) when shown: menus, their games, a game's app page. */
    @Test
    public void mobileGamesByMenuOpenTheirAppPage() {
        ClassifyFingerFragment finger = FragmentHost.show(ClassifyFingerFragment.class);
        Host.until(() -> finger.subAdapter.getItemCount() == 2);
        // The host gives the fragment menu_id 0, yet the first game list request carries menu_id
        // 1.
        assertEquals(1, LocalServer.received(YdnApi.fingerGameList).params.getIntValue("menu_id"));
        Ui.tap(finger.rv_item, "休闲益智");
        Host.until(() -> Ui.text(finger.rv_sub, "消除乐园") != null);
        Ui.tap(finger.rv_sub, "消除乐园");
        Intent app = Host.nextStarted();
        assertEquals(AppDetailActivity.class.getName(), app.getComponent().getClassName());
        // A mobile game opens AppDetailActivity with its long appId, here 403.
        assertEquals(403L, app.getLongExtra("appId", 0));
    }

    /** The H5 game tab (off by AppConfig.isShowH5Game()) when shown: a game starts in the browser after its start request. */
    @Test
    public void h5GameStartsInTheBrowser() {
        ClassifyH5Fragment h5 = FragmentHost.show(ClassifyH5Fragment.class);
        Ui.tap(h5.rv_item, "弹球大作战");
        // Without a login, the H5 game leads to LoginActivity.
        assertStarted(LoginActivity.class);

        Host.login("13800138000");
        Ui.tap(h5.rv_item, "弹球大作战");
        // The one-element array lets the lambda store the intent it polls for. The browser starts
        // only after the start request returns, hence the wait.
        Intent[] next = new Intent[1];
        Host.until(() -> (next[0] = Host.nextStarted()) != null);
        assertEquals(GameBrowserViewActivity.class.getName(), next[0].getComponent().getClassName());
        // The browser URL carries the game id 301 and a token.
        assertTrue(next[0].getStringExtra("commonUrl").contains("id=301&token="));
    }
}

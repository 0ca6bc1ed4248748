/*
 * Drives the game-news page, the hot-ranking screen and both forms of the all-games list against
 * LocalServer, then checks which product each tapped title opens. Each test waits with Host.until
 * for the adapters to fill before it taps. It then reads back the request the screen sent (its
 * limit or tag) and the detail intent the tap produced. Expected product ids and titles are the
 * ones in the server's data. Tapping a menu name switches the pager, and the test reads the shown
 * sub-page through the pager's current item.
 */
package com.lormedex.ydn.browse;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.ui.activity.AllGameActivity;
import com.lormedex.ydn.ui.activity.RankHotActivity;
import com.lormedex.ydn.ui.fragment.AllGameFragment;
import com.lormedex.ydn.ui.fragment.GameNewsFragment;
import com.lormedex.ydn.ui.fragment.GameSubFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalServer;

/** Game news, rankings and all games: GameNewsFragment, RankHotActivity, AllGameActivity, AllGameFragment, GameSubFragment. */
@RunWith(RobolectricTestRunner.class)
public class NewsBrowseTest {

    @Before
    public void setUp() {
        // Runs before every test, ahead of any LocalServer.received or LocalServer.data lookup
        // made in it.
        Host.server();
    }

    private static void assertProduct(String productId, Intent detail) {
        assertEquals(productId, detail.getStringExtra("gameId"));
        // The default of -1 makes a missing gameType extra fail the check instead of reading as 0.
        assertEquals(1, detail.getIntExtra("gameType", -1));
    }

    @Test
    public void newsOpensGamesAndItsMoreLists() {
        GameNewsFragment news = FragmentHost.show(GameNewsFragment.class);
        // Both lists must be filled before any tap; the ranking must hold exactly 5, the same
        // number the page asked for in the next assertion.
        Host.until(() -> news.rankingAdapter.getItemCount() == 5 && news.centerAdapter.getItemCount() > 0);
        assertEquals(5, LocalServer.received(YdnApi.gameRanking).params.getIntValue("limit"));
        // the ranking: the hottest first
        assertProduct("204", HomeBrowseTest.openGame(news.rv_hot, "龙之谷地 年度版"));
        assertProduct("208", HomeBrowseTest.openGame(news.rv_all, "绿茵传奇"));
        // Stopping the banner keeps the page whose name is read next the same page that is tapped;
        // the 100 ms pass lets the view settle first.
        news.banner_view.stop();
        Host.pass(100);
        String shown = ((TextView) news.banner_view.findViewById(R.id.tv_name)).getText().toString();
        // The expected id is looked up by the shown name, so the check holds whichever banner page
        // happens to be showing.
        assertProduct(LocalServer.data().find("products", "game_name", shown).getString("product_id"),
                HomeBrowseTest.openGame(news.banner_view, shown));

        // Each "more" link is checked only for the activity it starts, not for that activity's
        // contents.
        news.tv_more_hot.performClick();
        HomeBrowseTest.assertStarted(RankHotActivity.class);
        news.tv_more_all.performClick();
        HomeBrowseTest.assertStarted(AllGameActivity.class);
    }

    @Test
    public void rankingListOpensAGame() {
        RankHotActivity rank = Host.start(RankHotActivity.class);
        Host.until(() -> rank.rankAdapter.getItemCount() == 8);
        // The full ranking screen asks for 50, while the news page asks for 5; only 8 come back,
        // so the server's list is shorter than the limit.
        assertEquals(50, LocalServer.received(YdnApi.gameRanking).params.getIntValue("limit"));
        assertProduct("201", HomeBrowseTest.openGame(rank.getWindow().getDecorView(), "星海远征 豪华版"));
    }

    @Test
    public void allGamesByMenuOpenAGame() {
        AllGameActivity all = Host.start(AllGameActivity.class);
        Ui.tap(all, "冒险");
        Host.until(() -> LocalServer.received(YdnApi.gameCenter) != null
                && LocalServer.received(YdnApi.gameCenter).params.getJSONArray("tag").contains(2));
        GameSubFragment adventure = shownSub(all);
        Host.until(() -> adventure.adapter.getItemCount() == 3);
        assertProduct("205", HomeBrowseTest.openGame(adventure.getView(), "荒野求生"));
    }

    @Test
    public void allGameFragmentByMenuOpensAGame() {
        AllGameFragment all = FragmentHost.show(AllGameFragment.class);
        Ui.tap(all.getView(), "体育");
        // Tapping a menu name moves the pager, so the current item is the sub-page for that menu.
        GameSubFragment sport = (GameSubFragment) all.pagerAdapter.getItem(all.view_pager.getCurrentItem());
        Host.until(() -> sport.adapter.getItemCount() == 1);
        assertProduct("208", HomeBrowseTest.openGame(sport.getView(), "绿茵传奇"));
    }

    private static GameSubFragment shownSub(AllGameActivity all) {
        return (GameSubFragment) all.pagerAdapter.getItem(all.view_pager.getCurrentItem());
    }
}

/*
 * Opens the main screen's store tab, moves between its hot, category and big-member pages, and
 * checks what each tap sends or opens. Every test starts through store(), which launches
 * MainActivity and taps the tab. It then finds the page fragment with Ui.fragment, which also
 * searches nested fragments, and waits for that page's adapters or texts. The expected ids and
 * names come from LocalServer's product data. One test rewrites every product's prices under the
 * data's lock before the screen loads, so the page shows those values. The big-member tests differ
 * only in the user: a signed-in one gets a checkUser request, while a fresh one from Ui.newUser is
 * sent to VerifiedActivity.
 */
package com.lormedex.ydn.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.RecommendActivity;
import com.lormedex.ydn.ui.activity.VerifiedActivity;
import com.lormedex.ydn.ui.fragment.BigMemberFragment;
import com.lormedex.ydn.ui.fragment.GameHotFragment;
import com.lormedex.ydn.ui.fragment.GameTypeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalServer;

/** The store tab's pages (GameHotFragment, GameTypeFragment, BigMemberFragment) and the "more" list: store games open their detail as type 1. */
@RunWith(RobolectricTestRunner.class)
public class StoreBrowseTest {

    @Before
    public void setUp() {
        // Runs before every test, so the data edits and received-request lookups below have a
        // server to act on.
        Host.server();
    }

    private static MainActivity store() {
        MainActivity main = Host.start(MainActivity.class);
        // Waits for the tab's label to show and taps it; the page fragments are only looked up
        // after this.
        Ui.tap(main, "商城");
        return main;
    }

    private static void assertProduct(String productId, Intent detail) {
        assertEquals(productId, detail.getStringExtra("gameId"));
        assertEquals(1, detail.getIntExtra("gameType", -1));
    }

    @Test
    public void hotGamesOpenTheirDetail() {
        MainActivity main = store();
        GameHotFragment hot = Ui.fragment(main, GameHotFragment.class);
        // All three lists must be non-empty before the first tap, since each later assertion opens
        // a game from a different one.
        Host.until(() -> hot.guessLikeAdapter.getItemCount() > 0 && hot.featureAdapter.getItemCount() > 0
                && hot.recomAdapter.getItemCount() > 0);
        // guess-like: the products marked so; banner: store 1; features: store 2; recommended: store 3
        assertProduct("202", HomeBrowseTest.openGame(hot.cf_view, "机甲风暴"));
        // Stops the banner so the name read below is still the shown page when it is tapped.
        hot.banner_view.stop();
        Host.pass(100);
        String shown = ((TextView) hot.banner_view.findViewById(R.id.tv_name)).getText().toString();
        String banner = LocalServer.data().find("products", "game_name", shown).getString("product_id");
        // Checks that the banner game belongs to store 1, without depending on which of them is
        // showing.
        assertTrue(LocalServer.data().find("products", "game_name", shown).getJSONArray("store").contains(1));
        assertProduct(banner, HomeBrowseTest.openGame(hot.banner_view, shown));
        assertProduct("201", HomeBrowseTest.openGame(hot.rv_featured, "星海远征 豪华版"));
        assertProduct("205", HomeBrowseTest.openGame(hot.rv_recommend, "荒野求生"));
    }

    @Test
    public void aDiscountedBannerGameShowsItsSaving() {
        // Holds the data's lock while editing, as Ui.newUser does around its own change to the
        // data.
        synchronized (LocalServer.data()) {
            for (JSONObject product : LocalServer.data().list("products")) {
                // Every product gets the same prices, so whichever banner page shows carries the
                // same "¥ 30.0" text and saving.
                product.fluentPut("price", 30).fluentPut("yprice", 40);
            }
        }
        GameHotFragment hot = Ui.fragment(store(), GameHotFragment.class);
        // Waiting for the price text confirms the banner was built from the edited data before its
        // discount label is read.
        Host.until(() -> Ui.text(hot.banner_view, "¥ 30.0") != null);
        // 30 against 40 saves 25%
        assertEquals("省25%", ((TextView) hot.banner_view.findViewById(R.id.tv_discount)).getText().toString());
    }

    @Test
    public void moreRecommendationsOpenTheirDetail() {
        MainActivity main = store();
        GameHotFragment hot = Ui.fragment(main, GameHotFragment.class);
        hot.tv_more.performClick();
        // The "more" link's intent is taken from the recorded starts and then started by the test
        // itself, which gives it a live RecommendActivity to tap in.
        Intent more = Host.nextStarted();
        assertEquals(RecommendActivity.class.getName(), more.getComponent().getClassName());
        RecommendActivity recommend = (RecommendActivity) Host.start(more);
        assertProduct("203", HomeBrowseTest.openGame(recommend.getWindow().getDecorView(), "迷雾古城"));
    }

    @Test
    public void categoriesFilterTheGames() {
        MainActivity main = store();
        Ui.tap(main, "游戏分类");
        GameTypeFragment type = Ui.fragment(main, GameTypeFragment.class);
        // the first menu's games, then another menu's
        Host.until(() -> Ui.text(type.rv_sub, "机甲风暴") != null);
        Ui.tap(type.rv_item, "冒险");
        Host.until(() -> Ui.text(type.rv_sub, "迷雾古城") != null);
        // Tapping the adventure menu sends tag 2 first in the request's tag array, the same tag
        // NewsBrowseTest waits for.
        assertEquals(2, LocalServer.received(YdnApi.gameCenter).params.getJSONArray("tag").getIntValue(0));
        assertProduct("205", HomeBrowseTest.openGame(type.rv_sub, "荒野求生"));
    }

    @Test
    public void playingABigMemberGameChecksTheUserFirst() {
        // Signs this phone in before the screen starts, so the tap below goes to the user check
        // instead of verification.
        Host.login("13800138000");
        MainActivity main = store();
        Ui.tap(main, "大会员游戏");
        BigMemberFragment member = Ui.fragment(main, BigMemberFragment.class);
        Host.until(() -> member.adapter.getItemCount() > 0);
        Ui.tap(member.recycleview, "机甲风暴");
        Host.until(() -> LocalServer.received(YdnApi.checkUser) != null);
        // Big-member games are checked with game_type 1, the same type the detail intents carry.
        assertEquals(1, LocalServer.received(YdnApi.checkUser).params.getIntValue("game_type"));
    }

    @Test
    public void anUnverifiedUserIsSentToVerifyBeforePlaying() {
        // Ui.newUser creates the user only if the phone is unknown, so this account starts without
        // real-name verification.
        Ui.newUser("13900006602");
        MainActivity main = store();
        Ui.tap(main, "大会员游戏");
        BigMemberFragment member = Ui.fragment(main, BigMemberFragment.class);
        Host.until(() -> member.adapter.getItemCount() > 0);
        Ui.tap(member.recycleview, "机甲风暴");
        // No checkUser request is awaited here; the tap alone must start the verification screen.
        HomeBrowseTest.assertStarted(VerifiedActivity.class);
    }
}

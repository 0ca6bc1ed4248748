/*
 * Starts MainActivity against the local server and checks that each tab, and each inner tab, shows
 * text from the server data. Expected strings are read from that same data (games, products,
 * menus, clusters and users) rather than written out. showsOn polls a fragment's view until the
 * text appears, because the content comes in asynchronously. openTab taps a bottom navigation item
 * and checks that the pager followed. Other tests cover the tab extra, the exit on a second back
 * press, and the refresh of shared Constant fields on start.
 */
package com.lormedex.ydn.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyConfig;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.fragment.GameTypeFragment;
import com.lormedex.ydn.ui.fragment.HGameLibFragment;
import com.lormedex.ydn.ui.fragment.HomeFragment;
import com.lormedex.ydn.ui.fragment.MineFragment;
import com.lormedex.ydn.ui.fragment.StoreFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import localserver.LocalServer;

/** MainActivity: its three tabs, each showing its data from the server, the tab extra, back twice, the resume refresh. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        // No account is signed in by default; the Mine tab tests rely on that for the logged-out
        // look.
        Host.server();
    }

    private static void showsOn(Fragment fragment, String text) {
        // Checks for a view first, because the fragment may not have created one yet.
        Host.until(() -> fragment.getView() != null && Host.screen(fragment.getView()).contains(text));
    }

    private static String name(String list, int index) {
        return LocalServer.data().list(list).get(index).getString("game_name");
    }

    private static MainActivity openTab(int tab) {
        MainActivity main = Host.start(MainActivity.class);
        // The navigation child index and the pager index are the same: 0 is home, 1 is store, 2 is
        // mine.
        main.mNavigationView.getChildAt(tab).performClick();
        assertEquals(tab, main.mViewPager.getCurrentItem());
        return main;
    }

    @Test
    public void homeTabShowsFeedGameLibraryAndCloudPc() {
        HomeFragment home = (HomeFragment) openTab(0).pagerAdapter.getItem(0);
        showsOn(home.pagerAdapter.getItem(0), LocalServer.data().find("games", "order", 9).getString("game_name"));
        // Each inner tab is clicked before its fragment is read, so that the page gets created and
        // loads.
        home.tab_layout_inside.getChildAt(1).performClick();
        HGameLibFragment library = (HGameLibFragment) home.pagerAdapter.getItem(1);
        showsOn(library, name("games", 0));
        home.tab_layout_inside.getChildAt(2).performClick();
        showsOn(home.pagerAdapter.getItem(2), LocalServer.data().list("clusters").get(0).getString("cluters_name"));
    }

    @Test
    public void storeTabShowsHotCategoriesAndMemberGames() {
        StoreFragment store = (StoreFragment) openTab(1).pagerAdapter.getItem(1);
        // the recommended grid holds every product whose "store" lists 3
        for (JSONObject product : LocalServer.data().list("products")) {
            // A product belongs in the recommended grid when its store array lists 3, and every
            // such product must be shown.
            if (product.getJSONArray("store").contains(3)) {
                showsOn(store.pagerAdapter.getItem(0), product.getString("game_name"));
            }
        }
        store.tab_layout_inside.getChildAt(1).performClick();
        // the categories, the first one chosen, and its products
        GameTypeFragment types = (GameTypeFragment) store.pagerAdapter.getItem(1);
        JSONObject menu = LocalServer.data().list("menus").get(0);
        List<String> tagged = new ArrayList<>();
        for (JSONObject product : LocalServer.data().list("products")) {
            // Collects the products tagged with the first menu's id, in data order; tagged.get(0)
            // needs at least one such product.
            if (product.getJSONArray("tags").contains(menu.getInteger("id"))) {
                tagged.add(product.getString("game_name"));
            }
        }
        showsOn(types, tagged.get(0));
        showsOn(types, menu.getString("title"));
        // The category's list holds exactly the tagged products, no more and no fewer.
        assertEquals(tagged.size(), types.subAdapter.getCount());
        store.tab_layout_inside.getChildAt(2).performClick();
        showsOn(store.pagerAdapter.getItem(2), name("products", 0));
    }

    @Test
    public void mineTabShowsTheAccountAndRecentGames() {
        // Logs in as the first stored user and keeps that user's JSON to compare against.
        JSONObject user = Host.login(LocalServer.data().list("users").get(0).getString("phone"));
        MineFragment mine = (MineFragment) openTab(2).pagerAdapter.getItem(2);
        showsOn(mine, user.getJSONArray("history").getJSONObject(0).getString("game_name"));
        showsOn(mine, "UID:" + user.getString("id"));
        assertEquals(user.getString("nickname"), mine.tv_name.getText().toString());
        // The logged-in block shows and the login prompt is hidden.
        assertEquals(View.VISIBLE, mine.ll_login_y.getVisibility());
        assertEquals(View.GONE, mine.tv_login_n.getVisibility());
    }

    @Test
    public void mineTabWithRefusedTokenShowsLogin() {
        // The token is both stored and set as the request header, so the app's saved state and its
        // calls carry a value the server refuses.
        MMKVUtils.get().putString(Constant.UserToken, "expired");
        EasyConfig.getInstance().getHeaders().put("AccessToken", "expired");
        MineFragment mine = (MineFragment) openTab(2).pagerAdapter.getItem(2);
        // ll_game is null until the view is made, hence the null check; once it is gone, the
        // refused answer has been handled.
        Host.until(() -> mine.ll_game != null && mine.ll_game.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, mine.tv_login_n.getVisibility());
        assertEquals(View.GONE, mine.ll_login_y.getVisibility());
    }

    @Test
    public void fragmentClassExtraOpensTheMineTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("fragmentClass", MineFragment.class);
        // Starting with MineFragment's class in the extra must select index 2 in both the pager
        // and the navigation.
        MainActivity main = Host.start(MainActivity.class, intent);
        assertEquals(2, main.mViewPager.getCurrentItem());
        assertEquals(2, main.navigationAdapter.selectedPosition);
        MineFragment mine = (MineFragment) main.pagerAdapter.getItem(2);
        Host.until(mine::isResumed);
        // With no login, the prompt shows once the fragment has resumed.
        assertEquals(View.VISIBLE, mine.tv_login_n.getVisibility());
    }

    @Test
    public void backPressedTwiceLeavesTheApp() {
        MainActivity main = Host.start(MainActivity.class);
        main.onBackPressed();
        // After 300 ms the first press has shown a toast and kept the activity; the second press,
        // checked after 400 ms, finishes it.
        Host.pass(300);
        assertEquals("再按一次退出", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        Host.pass(400);
        assertTrue(main.isFinishing());
    }

    @Test
    public void resumeWhenLoggedInRefreshesMemberAndWxPaySwitch() {
        JSONObject user = Host.login(LocalServer.data().list("users").get(0).getString("phone"));
        // Both fields are cleared first, so only the fetches made on start can set them.
        Constant.memberEntity = null;
        Constant.isWXPayOpen = false;
        Host.start(MainActivity.class);
        Host.until(() -> Constant.memberEntity != null && Constant.isWXPayOpen);
        // The member that was fetched is the logged-in user.
        assertEquals(user.getLongValue("id"), Constant.memberEntity.getId());
    }
}

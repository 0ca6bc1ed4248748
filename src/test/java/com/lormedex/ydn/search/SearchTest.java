/*
 * Robolectric tests for SearchActivity run against LocalServer, whose request log shows the
 * keyword each search sent. They cover reaching the screen from both the Home and the Store search
 * box, the recommended games, the result sections and which of them stay hidden, and opening
 * cloud, store, mobile and H5 results. They also cover a blank keyword with and without a hint,
 * the empty state and back, and the search history stored as a JSON array under the searchRecord
 * key, shown as chips with at most ten, newest first. Mobile and H5 results are driven through
 * resultAdapter.listener directly, because their sections do not show here.
 */
package com.lormedex.ydn.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.entity.SearchEntity;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.AppDetailActivity;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;
import com.lormedex.ydn.ui.activity.GameBrowserViewActivity;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.SearchActivity;
import com.lormedex.ydn.ui.fragment.HomeFragment;
import com.lormedex.ydn.ui.fragment.StoreFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;
import localserver.Req;

/** Searching games (SearchActivity) and opening what was found. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        // Only the server is set up here. Tests that need an account call Host.login or
        // Ui.staleLogin themselves.
        Host.server();
    }

    /**
     * Both search boxes must start SearchActivity. The Store intent is consumed and only checked,
     * and the Home one is launched and returned.
     */
    private static SearchActivity searchFromHome() {
        MainActivity main = Host.start(MainActivity.class);
        Host.pass(500);
        // the Store tab's box opens the same screen
        Ui.tap(main, "商城");
        Ui.fragment(main, StoreFragment.class).rl_search.performClick();
        // Reading the Store intent here means the next nextStarted call returns the one from the
        // Home box.
        assertEquals(SearchActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        Ui.fragment(main, HomeFragment.class).rl_search.performClick();
        Intent next = Host.nextStarted();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        return (SearchActivity) Host.start(next);
    }

    /**
     * Fires the keyboard's search action on the box, as pressing search on the keyboard would.
     */
    private static void search(SearchActivity search, String keyword) {
        search.et_search.setText(keyword);
        search.et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFromHomeShowsSectionsAndKeepsTheKeyword() {
        SearchActivity search = searchFromHome();
        // everyone is playing: the hot games, each opening its page
        Ui.tap(search.rv_recommend, "星海远征");
        // The recommended row passes the game id as a string extra.
        assertEquals("101", Host.nextStarted().getStringExtra("gameId"));

        search(search, "星海");
        Host.until(() -> search.rv_result.getVisibility() == View.VISIBLE);
        // The keyword reaches the server as the search parameter.
        assertEquals("星海", LocalServer.received(YdnApi.searchGame).param("search"));
        // Waits for a store row, so both section headings can be checked against a complete reply.
        Host.until(() -> Ui.text(search.rv_result, "星海远征 豪华版") != null);
        assertNotNull(Ui.text(search.rv_result, "云游戏"));
        assertNotNull(Ui.text(search.rv_result, "商城游戏"));
        // mobile and H5 games stay behind their AppConfig flags
        assertNull(Ui.text(search.rv_result, "手游"));
        assertNull(Ui.text(search.rv_result, "机甲风暴"));

        // the next visit shows the keyword as a chip; tapping it searches again
        search.finish();
        // A fresh activity reads the saved history, so the record row is visible straight away.
        SearchActivity again = Host.start(SearchActivity.class);
        assertEquals(View.VISIBLE, again.ll_record.getVisibility());
        // Tapping a chip puts its keyword back in the box and searches again.
        Ui.tap(again, "星海");
        Host.until(() -> again.rv_result.getVisibility() == View.VISIBLE);
        assertEquals("星海", again.et_search.getText().toString());
    }

    @Test
    public void openingResultsStartsTheirScreens() {
        // Logged in because the H5 result below needs a token.
        Host.login("13800138000");
        SearchActivity search = Host.start(SearchActivity.class);
        search(search, "星海");
        Host.until(() -> Ui.text(search.rv_result, "星海远征 豪华版") != null);
        // a cloud game opens its detail page as type 0, a store game as type 1
        Ui.tap(search, "星海远征");
        Intent cloud = Host.nextStarted();
        assertEquals(CloudGameDetailActivity.class.getName(), cloud.getComponent().getClassName());
        assertEquals("101", cloud.getStringExtra("gameId"));
        // The default of -1 makes a missing gameType extra fail the check instead of matching 0.
        assertEquals(0, cloud.getIntExtra("gameType", -1));
        Ui.tap(search, "星海远征 豪华版");
        Intent store = Host.nextStarted();
        assertEquals("201", store.getStringExtra("gameId"));
        assertEquals(1, store.getIntExtra("gameType", -1));

        // mobile and H5 results (their sections are off by AppConfig) as the result adapter hands them on
        SearchEntity found = JSON.parseObject("{\"syGame\":[{\"game_id\":402}],\"h5Game\":[{\"game_id\":302}]}", SearchEntity.class);
        // Type 2 opens AppDetailActivity with the game id as a long appId extra.
        search.resultAdapter.listener.onResultClick(found.getSyGame().get(0), 2);
        Intent app = Host.nextStarted();
        assertEquals(AppDetailActivity.class.getName(), app.getComponent().getClassName());
        assertEquals(402L, app.getLongExtra("appId", 0));
        search.resultAdapter.listener.onResultClick(found.getH5Game().get(0), 3);
        // The H5 start request has to answer before any screen opens, so the intent arrives later
        // and is waited for with waitStarted.
        Host.until(() -> LocalServer.received(YdnApi.getH5Start) != null);
        Intent h5 = waitStarted();
        assertEquals(GameBrowserViewActivity.class.getName(), h5.getComponent().getClassName());
        // The page URL carries both the game id and a token.
        assertTrue(h5.getStringExtra("commonUrl").contains("id=302&token="));
    }

    @Test
    public void h5ResultNeedsLogin() {
        SearchActivity search = Host.start(SearchActivity.class);
        SearchEntity found = JSON.parseObject("{\"h5Game\":[{\"game_id\":302}]}", SearchEntity.class);
        search.resultAdapter.listener.onResultClick(found.getH5Game().get(0), 3);
        // Without a login, the H5 result starts LoginActivity at once and sends no start request.
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void emptyKeywordSearchesTheHintOrAsksForAGame() {
        SearchActivity search = Host.start(SearchActivity.class);
        // The last searchGame request is kept, so assertSame can prove the blank search sent
        // nothing new.
        Req before = LocalServer.received(YdnApi.searchGame);
        // Spaces only count as empty, and with no hint set the screen only shows a toast.
        search(search, "  ");
        Host.pass(500);
        assertEquals("请输入搜索的游戏", Ui.toast());
        assertSame(before, LocalServer.received(YdnApi.searchGame));

        // With a hint set, an empty box searches for the hint text.
        search.et_search.setHint("机甲");
        search(search, "");
        Host.until(() -> search.rv_result.getVisibility() == View.VISIBLE);
        assertEquals("机甲", LocalServer.received(YdnApi.searchGame).param("search"));
    }

    @Test
    public void noResultShowsEmptyAndBackReturnsToHistory() {
        SearchActivity search = Host.start(SearchActivity.class);
        search(search, "不存在的游戏");
        // No results show the empty view in place of the default one.
        Host.until(() -> search.ll_empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.ll_default.getVisibility());
        // Back from results returns to the default view instead of closing the screen, and the
        // failed keyword is already in the history.
        search.onBackPressed();
        assertEquals(View.VISIBLE, search.ll_default.getVisibility());
        assertEquals(View.GONE, search.ll_empty.getVisibility());
        assertFalse(search.isFinishing());
        assertNotNull(Ui.text(search.flowlayout, "不存在的游戏"));

        // a long press drops the chip, clearing the history hides the row
        search(search, "星海");
        Host.until(() -> search.rv_result.getVisibility() == View.VISIBLE);
        search.onBackPressed();
        // A long press removes that chip and its stored entry, leaving only the other keyword in
        // the JSON array.
        Ui.text(search.flowlayout, "不存在的游戏").performLongClick();
        assertNull(Ui.text(search.flowlayout, "不存在的游戏"));
        assertEquals("[\"星海\"]", MMKVUtils.get().getString("searchRecord"));
        // Clearing the history hides the row and stores an empty string, not an empty array.
        search.iv_clear.performClick();
        assertEquals(View.GONE, search.ll_record.getVisibility());
        assertEquals("", MMKVUtils.get().getString("searchRecord"));
    }

    @Test
    public void h5ResultWithAnEndedSessionShowsTheServerMessage() {
        // With a stale login the server's message shows as a toast and no screen is started.
        Ui.staleLogin();
        SearchActivity search = Host.start(SearchActivity.class);
        SearchEntity found = JSON.parseObject("{\"h5Game\":[{\"game_id\":302}]}", SearchEntity.class);
        search.resultAdapter.listener.onResultClick(found.getH5Game().get(0), 3);
        Host.until(() -> "登录已失效，请重新登录".equals(Ui.toast()));
        assertNull(Host.nextStarted());
    }

    @Test
    public void historyShowsTheTenNewestFirst() {
        List<String> records = new ArrayList<>();
        // Twelve records, r0 to r11, are stored oldest first.
        for (int i = 0; i < 12; i++) {
            records.add("r" + i);
        }
        MMKVUtils.get().putString("searchRecord", JSON.toJSONString(records));
        SearchActivity search = Host.start(SearchActivity.class);
        // Only ten chips are shown, newest first: r11 is chip 0 and chip 9 is r(11 − 9) = r2, so
        // r0 and r1 are left out.
        assertEquals(10, search.flowlayout.getChildCount());
        assertEquals("r11", ((TextView) search.flowlayout.getChildAt(0)).getText().toString());
        assertEquals("r2", ((TextView) search.flowlayout.getChildAt(9)).getText().toString());
    }

    /**
     * The lambda cannot assign a local, so a one-element array keeps the intent the condition saw.
     * That intent is returned, rather than calling nextStarted again after the wait.
     */
    private static Intent waitStarted() {
        Intent[] next = new Intent[1];
        Host.until(() -> (next[0] = Host.nextStarted()) != null);
        return next[0];
    }
}

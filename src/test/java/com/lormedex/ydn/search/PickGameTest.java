/*
 * Robolectric tests drive two game-picking screens against LocalServer, whose request log lets
 * each test read back the parameters a screen sent. The first flow goes from BigMemberActivity to
 * BigMemberSearchActivity, changes the sort through a popup, rejects a blank search, narrows by
 * keyword and confirms a pick back on the member page. A second flow opens ChooseGameActivity from
 * the VipCenterActivity area fragment and checks the price extra, the hot, priciest and newest
 * sorts, keyword search and the confirmation dialog. A last test corrupts a stored product so a
 * load-more fails, then checks that the retry asks for the same page.
 */
package com.lormedex.ydn.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;

import com.lormedex.ydn.Host;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.entity.BigMemberEntity;
import com.lormedex.ydn.entity.ChooseGameEntity;
import com.lormedex.ydn.ui.activity.BigMemberActivity;
import com.lormedex.ydn.ui.activity.BigMemberSearchActivity;
import com.lormedex.ydn.ui.activity.ChooseGameActivity;
import com.lormedex.ydn.ui.activity.VipCenterActivity;
import com.lormedex.ydn.ui.fragment.AreaCommonFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import localserver.LocalServer;
import localserver.Req;

/** Picking a game from a searchable, sortable list: the big-member game and a membership's gift game. */
@RunWith(RobolectricTestRunner.class)
public class PickGameTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts logged in with the same account.
        Host.login("13800138000");
    }

    @Test
    public void bigMemberGameSearchSortsFiltersAndPicks() {
        BigMemberActivity member = Host.start(BigMemberActivity.class);
        member.tv_button.performClick();
        // The intent the click produced is taken from Host and launched, so the test holds the
        // very search activity the member page asked for.
        BigMemberSearchActivity search = (BigMemberSearchActivity) Host.start(Host.nextStarted());
        // Waits for the first load, so the sort and search checks below can only pass against a
        // later reply.
        Host.until(() -> search.searchAdapter.getItemCount() > 0);

        // sort by the popup: the priciest first
        search.ll_filter.performClick();
        // The filter shows a PopupWindow rather than a dialog, so it is fetched as the
        // application's latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.tap(popup.getContentView(), "选最贵的");
        // Two waits are needed: this one proves the request carried the new sort, and the next one
        // proves the adapter already shows that reply.
        Host.until(() -> "expensive".equals(LocalServer.received(YdnApi.getBigMemberProductList).param("sort")));
        Host.until(() -> "龙之谷地 年度版".equals(((BigMemberEntity) search.searchAdapter.getData().get(0)).getGame_name()));
        assertEquals("选最贵的", search.tv_filter.getText().toString());
        // Choosing an option both relabels the filter and closes the popup.
        assertFalse(popup.isShowing());

        // a blank box asks for a name, then a keyword, then pick the game and confirm
        search.et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty box sends no request and only shows this toast, compared exactly as the screen
        // builds it.
        assertEquals("请输入请输入游戏名称", Ui.toast());
        search.et_search.setText("风暴");
        search.et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Checking both the first name and the size keeps a partly updated list from passing.
        Host.until(() -> "机甲风暴".equals(((BigMemberEntity) search.searchAdapter.getData().get(0)).getGame_name())
                && search.searchAdapter.getData().size() == 1);
        assertEquals("风暴", LocalServer.received(YdnApi.getBigMemberProductList).param("product_name"));
        Ui.tap(search, "机甲风暴");
        // Confirming after a pick closes the search screen and hands the game back, which the
        // member page shows along with its bottom bar.
        Ui.tap(search, "确定");
        assertTrue(search.isFinishing());
        Host.until(() -> "机甲风暴".equals(member.tv_game_name.getText().toString()));
        assertEquals(View.VISIBLE, member.ll_bottom.getVisibility());
    }

    @Test
    public void bigMemberConfirmWithoutAGameAsksForOne() {
        // Started directly, without the member page, to check the guard on its own.
        BigMemberSearchActivity search = Host.start(BigMemberSearchActivity.class);
        Host.until(() -> search.searchAdapter.getItemCount() > 0);
        Ui.tap(search, "确定");
        assertEquals("请选择游戏", Ui.toast());
        // With no game picked, confirm shows a toast and keeps the screen open.
        assertFalse(search.isFinishing());
    }

    @Test
    public void giftGameChosenByHotPriceNewestAndKeyword() {
        VipCenterActivity vip = Host.start(VipCenterActivity.class);
        Ui.tap(vip, "7天体验");
        AreaCommonFragment area = Ui.fragment(vip, AreaCommonFragment.class);
        // The area fragment's game button must be visible before it can be clicked, so the test
        // waits for it after choosing the plan.
        Host.until(() -> area.gameOn.getVisibility() == View.VISIBLE);
        area.gameOn.performClick();
        Intent next = Host.nextStarted();
        // The plan's price travels as a double extra and is compared within 0.001.
        assertEquals(9.9, next.getDoubleExtra("price", 0), 0.001);
        ChooseGameActivity choose = (ChooseGameActivity) Host.start(next);

        // hot first
        Host.until(() -> choose.adapter.getItemCount() > 0);
        Req hot = LocalServer.received(YdnApi.chooseGame);
        assertEquals("hot", hot.param("sort"));
        // The same price reaches the server as the numeric source_price, next to the default hot
        // sort.
        assertEquals(9.9, hot.params.getDoubleValue("source_price"), 0.001);
        assertEquals("龙之谷地 年度版", ((ChooseGameEntity) choose.adapter.getData().get(0)).getGame_name());
        Ui.tap(choose, "最贵");
        // For the priciest sort only the third row is pinned, and the next line checks which sort
        // the request asked for.
        Host.until(() -> "暗影刺客".equals(((ChooseGameEntity) choose.adapter.getData().get(2)).getGame_name()));
        assertEquals("expensive", LocalServer.received(YdnApi.chooseGame).param("sort"));
        Ui.tap(choose, "最新");
        Host.until(() -> "绿茵传奇".equals(((ChooseGameEntity) choose.adapter.getData().get(0)).getGame_name()));

        choose.search_edit_text.setText("古城");
        choose.search_button.performClick();
        // A keyword sent from the search button narrows the list to a single game.
        Host.until(() -> choose.adapter.getItemCount() == 1);
        assertEquals("古城", LocalServer.received(YdnApi.chooseGame).param("product_name"));

        // picking asks to confirm; confirming hands the game to the membership page
        Ui.tap(choose, "迷雾古城");
        // Picking a row opens a confirmation dialog rather than finishing right away.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(com.lormedex.ydn.R.id.ok_button).performClick();
        assertTrue(choose.isFinishing());
        // The area fragment's button shows the chosen game once the dialog's OK closes the
        // chooser.
        assertEquals("已选择游戏：迷雾古城", area.gameOn.getText().toString());
    }

    @Test
    public void aFailedLoadMoreOfGiftGamesEndsAndAsksForTheSamePageAgain() {
        ChooseGameActivity choose = Host.start(ChooseGameActivity.class);
        Host.until(() -> choose.adapter.getItemCount() > 0);
        // a product the server cannot sort answers the next page with an error
        Object hot;
        // The shared data is changed while holding its lock, so no other code that synchronizes on
        // the same object runs at the same moment.
        synchronized (LocalServer.data()) {
            // put returns the previous value, which is kept so the product can be restored
            // unchanged.
            hot = LocalServer.data().list("products").get(0).put("hot", "x");
        }
        choose.mRefreshLayout.autoLoadMore();
        // Both parts matter: the page 2 request must have arrived, and the refresh layout must be
        // back to None, which means the failed load has ended.
        Host.until(() -> LocalServer.received(YdnApi.chooseGame).params.getIntValue("page") == 2
                && choose.mRefreshLayout.getState() == RefreshState.None);
        // The failed request is kept so the retry can be told apart from it by identity.
        Req failed = LocalServer.received(YdnApi.chooseGame);
        synchronized (LocalServer.data()) {
            LocalServer.data().list("products").get(0).put("hot", hot);
        }
        choose.mRefreshLayout.autoLoadMore();
        // A new Req object proves a second request was sent, whatever its parameters.
        Host.until(() -> LocalServer.received(YdnApi.chooseGame) != failed && choose.mRefreshLayout.getState() == RefreshState.None);
        // The failed load did not move the page counter on, so the retry asks for page 2 again.
        assertEquals(2, LocalServer.received(YdnApi.chooseGame).params.getIntValue("page"));
    }
}

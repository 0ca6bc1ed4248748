/*
 * Checks CloudGameDetailActivity and the older GameDetailActivity against the local server's game
 * data, each test starting from a logged-in user. Pages open through Play.detail, or through an
 * activity's static start followed by Host.nextStarted. Tests then read views, Host.screen text
 * dumps, started intents and the user's collect and history lists. collected reads the collect
 * list under the server data's lock, like every edit of that data here, so checks see what the
 * server stored, not only what the page shows.
 */
package com.lormedex.ydn.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.AccountBuyActivity;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;
import com.lormedex.ydn.ui.activity.GameDetailActivity;
import com.lormedex.ydn.ui.activity.ImagePreviewActivity;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import localserver.LocalServer;

/** A game's detail page: what it shows, collecting, the introduction, similar games, sharing; the old product page. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {

    private JSONObject user;

    @Before
    public void setUp() {
        user = Play.login();
    }

    @Test
    public void gameFromTheHomeListShowsItsDetail() {
        // The first hot game on the home list is 星海远征, game 101, and tapping it starts its detail
        // page.
        MainActivity main = Host.start(MainActivity.class);
        Host.until(() -> ((RecyclerView) main.findViewById(R.id.rv_hot)).getChildCount() > 0);
        View first = ((RecyclerView) main.findViewById(R.id.rv_hot)).getChildAt(0);
        assertEquals("星海远征", ((TextView) first.findViewById(R.id.title_text)).getText().toString());
        first.findViewById(R.id.item_container).performClick();
        Intent next = Play.started(CloudGameDetailActivity.class);
        assertEquals("101", next.getStringExtra("gameId"));
        // Host.start receives the captured intent and returns the running detail page.
        CloudGameDetailActivity activity = (CloudGameDetailActivity) Host.start(next);
        // The name view fills only once the detail has loaded.
        Host.until(() -> ((TextView) activity.findViewById(R.id.tv_game_name)).length() > 0);
        // Host.screen gives the page's text as "id: text" pairs, which the contains checks match.
        String screen = Host.screen(activity);
        assertTrue(screen, screen.contains("tv_game_name: 星海远征"));
        assertTrue(screen, screen.contains("tv_score: 评分：9.2"));
        assertTrue(screen, screen.contains("name: 策略"));
        assertTrue(screen, screen.contains("tv_introduction: 先造两艘采矿船"));
        assertTrue(screen, screen.contains("tv_title: 机甲风暴"));
        assertTrue(screen, screen.contains("tv_play_common: 开始连接"));
        // the post shows its picture
        Host.until(() -> ((RecyclerView) activity.findViewById(R.id.rv_image)).getChildCount() == 1);
        // the banner holds the video first, then the screenshots; the last (page 3 of the loop) previews as picture 2
        com.youth.banner.Banner<?, ?> banner = activity.findViewById(R.id.banner_view);
        // Three real pages: the video and two screenshots.
        assertEquals(3, banner.getRealCount());
        // Jumps to loop position 3 without animation so that page gets a view holder.
        banner.setCurrentItem(3, false);
        // A ViewPager2's first child is its inner RecyclerView, where the page's view holder is
        // looked up.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        Host.until(() -> pages.findViewHolderForAdapterPosition(3) != null);
        pages.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent preview = Play.started(ImagePreviewActivity.class);
        // picIndex 1 counts screenshots only, since the video is not in the preview list of 2.
        assertEquals(1, preview.getIntExtra("picIndex", -1));
        assertEquals(2, preview.getStringArrayListExtra("picPreview").size());
    }

    @Test
    public void gameWithoutScoreShowsTheRestOfItsDetail() {
        synchronized (LocalServer.data()) {
            // Game 101's detail loses its score; the rest of the page must still render.
            LocalServer.data().object("playDetails").getJSONObject("0:101").put("score", null);
        }
        CloudGameDetailActivity activity = Play.detail("101", 0);
        Host.settle();
        String screen = Host.screen(activity);
        assertTrue(screen, screen.contains("tv_game_name: 星海远征"));
        assertTrue(screen, screen.contains("name: 策略"));
        assertTrue(screen, screen.contains("tv_play_common: 开始连接"));
    }

    @Test
    public void collectThenUncollect() {
        CloudGameDetailActivity activity = Play.detail("101", 0);
        activity.rl_collect.performClick();
        Host.until(() -> collected("101"));
        Host.pass(300);
        // The icon is identified by the drawable resource it was created from, read through
        // Robolectric's shadow.
        assertEquals(R.drawable.ic_collect_orange, Shadows.shadowOf(activity.iv_collect.getDrawable()).getCreatedFromResId());
        activity.rl_collect.performClick();
        Host.until(() -> !collected("101"));
        Host.pass(300);
        assertEquals(R.drawable.ic_collect_fff, Shadows.shadowOf(activity.iv_collect.getDrawable()).getCreatedFromResId());
        // a collected game shows collected when opened again
        activity.rl_collect.performClick();
        Host.until(() -> collected("101"));
        // A new page for the same game must show the collected state stored on the server.
        CloudGameDetailActivity again = Play.detail("101", 0);
        Host.pass(300);
        assertEquals(R.drawable.ic_collect_orange, Shadows.shadowOf(again.iv_collect.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void collectLoggedOutOpensLogin() {
        CloudGameDetailActivity activity = Play.detail("101", 0);
        // Clearing the token after the page has loaded makes the collect click take the logged-out
        // path; half a second later, no collect entry exists.
        MMKVUtils.get().putString(Constant.UserToken, "");
        activity.rl_collect.performClick();
        assertNotNull(Play.started(LoginActivity.class));
        Host.pass(500);
        assertFalse(collected("101"));
    }

    @Test
    public void unknownGameShowsTheServerMessageThenCloses() {
        // An id the server has no game for. The page shows 游戏不存在或已下架 (game missing or removed) and
        // finishes once tv_sure is tapped.
        CloudGameDetailActivity.start(org.robolectric.RuntimeEnvironment.getApplication(), "999", 0);
        CloudGameDetailActivity activity = (CloudGameDetailActivity) Host.start(Host.nextStarted());
        Dialog dialog = Play.dialogWith(R.id.tv_sure);
        String text = Host.screen(dialog.getWindow().getDecorView());
        assertTrue(text, text.contains("游戏不存在或已下架"));
        dialog.findViewById(R.id.tv_sure).performClick();
        Host.pass(300);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void introductionOpensRenderedInAPopup() {
        CloudGameDetailActivity activity = Play.detail("101", 0);
        activity.findViewById(R.id.ll_introduction).performClick();
        Host.pass(500);
        // The introduction opens in a popup window, not a dialog, so Play.window finds it by
        // tv_content.
        View popup = Play.window(R.id.tv_content);
        assertNotNull(popup);
        String text = ((TextView) popup.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(text, text.contains("指挥你的舰队"));
        // No literal <b> tag may appear, so the introduction's markup is rendered rather than
        // shown.
        assertFalse(text, text.contains("<b>"));
    }

    @Test
    public void similarGameOpensItsDetail() {
        CloudGameDetailActivity activity = Play.detail("101", 0);
        RecyclerView similar = activity.findViewById(R.id.rv_similar);
        // Tapping the first similar game opens game 102 and finishes this page.
        similar.getChildAt(0).findViewById(R.id.ll_layout).performClick();
        Intent next = Play.started(CloudGameDetailActivity.class);
        assertEquals("102", next.getStringExtra("gameId"));
        assertTrue(activity.isFinishing());
        CloudGameDetailActivity opened = (CloudGameDetailActivity) Host.start(next);
        Host.until(() -> "机甲风暴".contentEquals(((TextView) opened.findViewById(R.id.tv_game_name)).getText()));
        // a game with a gid plays at once
        assertEquals("立即云玩", ((TextView) opened.findViewById(R.id.tv_play_common)).getText().toString());
    }

    @Test
    public void shareOffersTheAppsAndSaysWhenOneIsMissing() {
        CloudGameDetailActivity activity = Play.detail("101", 0);
        activity.rl_share.performClick();
        Dialog dialog = Play.dialogWith(R.id.layout_share_wechat);
        // The WeChat row fails with 分享失败 (share failed), and the dialog stays open for another
        // choice.
        dialog.findViewById(R.id.layout_share_wechat).performClick();
        Host.pass(300);
        assertEquals("分享失败", Ui.toast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.layout_close).performClick();
        Host.pass(300);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void oldProductPageShowsCollectsBuysAndConnects() {
        // Product 201 on the old page: its title is 星海远征 豪华版, and its type list has three entries.
        GameDetailActivity.start(org.robolectric.RuntimeEnvironment.getApplication(), 201);
        GameDetailActivity page = (GameDetailActivity) Host.start(Host.nextStarted());
        Host.until(() -> "星海远征 豪华版".contentEquals(page.tv_name.getText()));
        assertTrue(page.tv_web.getText().toString().contains("共享账号，开通即玩"));
        assertEquals(3, page.typeAdapter.getItemCount());
        page.rl_collect.performClick();
        Host.until(() -> "已收藏".contentEquals(page.tv_collect.getText()));
        assertTrue(collected("201"));
        page.rl_buy.performClick();
        Intent buy = Play.started(AccountBuyActivity.class);
        // The buy button opens AccountBuyActivity with product_type 2.
        assertEquals(2, buy.getIntExtra("product_type", 0));
        // a shared game with no order of the user has no account free
        page.rl_connect.performClick();
        Host.until(() -> "该共享游戏玩家已满, 预估在后有可用账号。".equals(Ui.toast()));
    }

    @Test
    public void oldProductPageQueuesForAnExclusiveGame() {
        GameDetailActivity.start(org.robolectric.RuntimeEnvironment.getApplication(), 204);
        GameDetailActivity page = (GameDetailActivity) Host.start(Host.nextStarted());
        // gameDetail is set once product 204 has loaded.
        Host.until(() -> page.gameDetail != null);
        page.rl_connect.performClick();
        Dialog queue = Play.dialogWith(R.id.tv_rank);
        TextView rank = queue.findViewById(R.id.tv_rank);
        // The queue finishes at once: 排队完成 (queue done), then 点击开始游戏 (tap to start).
        Host.until(() -> "排队完成\n点击开始游戏".contentEquals(rank.getText()));
        queue.findViewById(R.id.fl_button).performClick();
        Host.until(() -> !queue.isShowing());
        // The play is recorded on the server as the newest history entry, with product_id 204.
        Host.until(() -> {
            synchronized (LocalServer.data()) {
                return "204".equals(user.getJSONArray("history").getJSONObject(0).getString("product_id"));
            }
        });
    }

    /**
     * True when the user's collect list holds an entry whose game_id equals id; a missing list
     * counts as not collected.
     */
    private boolean collected(String id) {
        synchronized (LocalServer.data()) {
            JSONArray collect = user.getJSONArray("collect");
            return collect != null && collect.stream().anyMatch(mark -> id.equals(((JSONObject) mark).getString("game_id")));
        }
    }
}

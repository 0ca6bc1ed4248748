/*
 * Exercises the game detail page's loadouts tab against the local server. Each test starts from
 * the state setUp builds: the shared phone user signed in, game 101's detail page open with its
 * second tab selected, and the hall list filled. Tests read the list through titles(), which gives
 * the adapter's entity titles only while the list is shown. They reach rows through row(), which
 * scrolls a position into view so it has a view holder. Most steps tap a view, then wait with
 * Host.until for the list or a label to reach the expected state.
 */
package com.lormedex.ydn.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.entity.KeyboardListEntity;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;
import com.lormedex.ydn.ui.activity.OutfitActivity;
import com.lormedex.ydn.ui.activity.OutfitPreviewActivity;
import com.lormedex.ydn.ui.adapter.GameEquipAdapter;
import com.lormedex.ydn.ui.fragment.GameOutfitFragment;
import com.widget.layout.WrapRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

/** The detail page's loadouts tab (战备): the hall and mine, search, device type, use, share, preview, create. */
@RunWith(RobolectricTestRunner.class)
public class LoadoutTabTest {

    private JSONObject user;
    private CloudGameDetailActivity activity;
    private WrapRecyclerView list;

    /**
     * Runs before each test, so every test gets fresh user, activity and list fields.
     */
    @Before
    public void setUp() {
        user = Play.login();
        activity = Play.detail("101", 0);
        // Child 1 of the inner tab layout is the loadouts tab; the wait below returns only once
        // its list is visible and holds data.
        activity.tab_layout_inside.getChildAt(1).performClick();
        list = activity.findViewById(R.id.rv_zhanbei);
        Host.until(() -> titles().size() > 0);
    }

    @Test
    public void hallThenMine() {
        // The hall shows these two entries in this order, and the create button stays hidden until
        // the mine tab is chosen.
        assertEquals(List.of("射击通用键位", "策略游戏键位"), titles());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_chuangjian).getVisibility());
        activity.findViewById(R.id.rb_outfit_mine).performClick();
        Host.until(() -> titles().equals(List.of("我的竞速键位")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_chuangjian).getVisibility());
        activity.findViewById(R.id.tv_chuangjian).performClick();
        assertNotNull(Play.started(OutfitActivity.class));
    }

    @Test
    public void searchByKeywordOrSayWhatIsMissing() {
        TextView search = activity.findViewById(R.id.et_sousuo);
        search.setText("策略");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.until(() -> titles().equals(List.of("策略游戏键位")));
        // The keyword must reach the server as the search parameter, not just filter on the
        // device.
        assertEquals("策略", LocalServer.received(com.lormedex.ydn.api.YdnApi.keyBoardList).param("search"));
        // clearing the box brings back the whole list; searching with it empty asks for a keyword
        search.setText("");
        // Waiting for both hall entries first makes the empty search below start from the restored
        // list.
        Host.until(() -> titles().size() == 2);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键词进行搜索", Ui.toast());
    }

    @Test
    public void gamepadLayoutsAfterChoosingTheDevice() {
        activity.findViewById(R.id.ll_zhanbeiming).performClick();
        Host.pass(300);
        // The device chooser opens in its own window, so the view is looked up through Play.window
        // rather than the activity.
        Play.window(R.id.gamepad_text).findViewById(R.id.gamepad_text).performClick();
        Host.until(() -> titles().equals(List.of("手柄默认布局")));
        assertEquals("游戏手柄", ((TextView) activity.findViewById(R.id.tv_zhanbeiming)).getText().toString());
    }

    @Test
    public void useALayoutThenItShowsInUse() {
        row(0).findViewById(R.id.tv_use).performClick();
        // getText returns a CharSequence, hence contentEquals instead of equals.
        Host.until(() -> "正在使用".contentEquals(((TextView) row(0).findViewById(R.id.tv_use)).getText()));
        synchronized (LocalServer.data()) {
            // The server's outfitUse object is read under the data lock, as the tests' other reads
            // of server data are.
            assertEquals("701", user.getJSONObject("outfitUse").getString("1"));
        }
        // mine: the layout in use is shown on its own card
        activity.findViewById(R.id.rb_outfit_mine).performClick();
        Host.until(() -> titles().equals(List.of("我的竞速键位")));
        row(0).findViewById(R.id.tv_use).performClick();
        // Pager item 1 is the mine fragment; its ll_item card holds the layout in use and turns
        // visible after the tap.
        View inUse = ((GameOutfitFragment) activity.pagerAdapter.getItem(1)).ll_item;
        Host.until(() -> inUse.getVisibility() == View.VISIBLE);
        assertEquals("我的竞速键位", ((TextView) inUse.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void shareMyLayoutToTheHall() {
        activity.findViewById(R.id.rb_outfit_mine).performClick();
        Host.until(() -> titles().equals(List.of("我的竞速键位")));
        TextView share = row(0).findViewById(R.id.tv_share);
        assertEquals("立即分享", share.getText().toString());
        share.performClick();
        Dialog confirm = Play.dialogWith(R.id.tv_dialog_confirm);
        confirm.findViewById(R.id.tv_dialog_confirm).performClick();
        Host.until(() -> "已分享".contentEquals(((TextView) row(0).findViewById(R.id.tv_share)).getText()));
        activity.findViewById(R.id.rb_outfit_hall).performClick();
        // A shared layout joins the hall list beside the two hall entries.
        Host.until(() -> titles().contains("我的竞速键位"));
    }

    @Test
    public void previewALayout() {
        // Row 1 is 策略游戏键位 in the hall's order, which the title check on the preview intent relies
        // on.
        row(1).findViewById(R.id.ll_item).performClick();
        Intent preview = Play.started(OutfitPreviewActivity.class);
        assertEquals("策略游戏键位", ((KeyboardListEntity) preview.getSerializableExtra("outfitEntity")).getTitle());
        Host.start(preview);
    }

    /**
     * Waits until the adapter has the position, then scrolls it into view and lets layout run. A
     * row that was never laid out has no view holder, and the lookup would yield null.
     */
    private View row(int index) {
        Host.until(() -> list.getAdapter().getItemCount() > index);
        list.scrollToPosition(index);
        Host.pass(100);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    /**
     * Gives an empty list while the list is hidden or has no data, so a wait on the titles cannot
     * pass on data the screen is not showing.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        List<?> data = ((GameEquipAdapter) list.getAdapter()).getData();
        if (list.getVisibility() == View.VISIBLE && data != null) {
            for (Object item : data) {
                titles.add(((KeyboardListEntity) item).getTitle());
            }
        }
        return titles;
    }
}

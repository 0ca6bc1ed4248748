/*
 * Each test signs in, stores a layout of the user's own on the server (type 1, KEYS), starts the
 * play screen with Stream.play and opens the control panel, whose rv_zhanbei list all checks read.
 * The tests switch tabs with the radio buttons and poll titles() until the list holds the expected
 * layouts. They act on rows obtained through row() and count the play screen's keys with mapped().
 * tearDown hands the remote view to Host.leave.
 */
package com.lormedex.ydn.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.entity.KeyboardListEntity;
import com.lormedex.ydn.ui.activity.GamePlayActivity;
import com.lormedex.ydn.ui.activity.OutfitPreviewActivity;
import com.lormedex.ydn.ui.adapter.EquipAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

/** Key layouts during play, from the control panel: browse the hall and mine, use, share, preview, create. */
@RunWith(RobolectricTestRunner.class)
public class PlayLayoutsTest {

    /**
     * Two key entries with positions given as fractions of the screen: W with scancode 26 and
     * keyType 2, and sb_a with keyType 1. Using this layout therefore yields 2 mapped buttons.
     */
    private static final String KEYS = "[{\"keyword\":\"W\",\"centerX\":0.1,\"centerY\":0.6,\"scancode\":26,\"keyType\":2},"
            + "{\"keyword\":\"sb_a\",\"centerX\":0.9,\"centerY\":0.7,\"keyType\":1}]";

    private JSONObject user;
    private GamePlayActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        user = Stream.login();
        Stream.layout(user, "我的射击键位", 1, KEYS);
        activity = Stream.play();
        activity.findViewById(R.id.iv_c_shezhi).performClick();
        list = activity.findViewById(R.id.rv_zhanbei);
    }

    @After
    public void tearDown() {
        // activity is null when setUp failed before play() returned, and null is passed on in that
        // case.
        Host.leave(activity == null ? null : activity.remoteView);
    }

    @Test
    public void browseTheHallThenUseMyLayout() {
        activity.findViewById(R.id.rb_zhanbeidating).performClick();
        // List equality also checks order: the server's two shared layouts, in this sequence.
        Host.until(() -> titles().equals(List.of("射击通用键位", "策略游戏键位")));
        activity.findViewById(R.id.rb_wodezhanbei).performClick();
        Host.until(() -> titles().equals(List.of("我的射击键位")));
        row(0).findViewById(R.id.tv_use).performClick();
        // in use: shown on its own card, and the screen's keys are the layout's
        Host.until(() -> activity.findViewById(R.id.ll_item).getVisibility() == View.VISIBLE);
        assertEquals("使用中", ((TextView) activity.findViewById(R.id.tv_use)).getText().toString());
        // 2 matches the two entries in KEYS.
        Host.until(() -> mapped() == 2);
    }

    @Test
    public void shareMyLayoutToTheHall() {
        activity.findViewById(R.id.rb_wodezhanbei).performClick();
        Host.until(() -> titles().size() == 1);
        row(0).findViewById(R.id.tv_share).performClick();
        // Sharing asks for confirmation in a dialog first.
        Dialog confirm = Stream.dialogWith(R.id.tv_dialog_confirm);
        confirm.findViewById(R.id.tv_dialog_confirm).performClick();
        // row(0) is fetched again on each poll because the holder may be rebound; contentEquals
        // compares against the CharSequence from getText.
        Host.until(() -> "已分享".contentEquals(((TextView) row(0).findViewById(R.id.tv_share)).getText()));
        activity.findViewById(R.id.rb_zhanbeidating).performClick();
        // Once shared, the layout also appears in the hall list.
        Host.until(() -> titles().contains("我的射击键位"));
    }

    @Test
    public void previewALayout() {
        activity.findViewById(R.id.rb_wodezhanbei).performClick();
        Host.until(() -> titles().size() == 1);
        row(0).findViewById(R.id.cv_card).performClick();
        Intent preview = Stream.started(OutfitPreviewActivity.class);
        // The preview receives the layout as the serializable extra "outfitEntity".
        assertEquals("我的射击键位", ((KeyboardListEntity) preview.getSerializableExtra("outfitEntity")).getTitle());
        OutfitPreviewActivity screen = (OutfitPreviewActivity) Host.start(preview);
        assertTrue(Host.screen(screen).contains("我的射击键位"));
    }

    @Test
    public void createAGamepadLayoutAndPlayWithIt() {
        activity.findViewById(R.id.rb_wodezhanbei).performClick();
        activity.findViewById(R.id.tv_chuangjian).performClick();
        // Creating a layout opens outfitView inside the play screen instead of starting another
        // activity.
        assertEquals(View.VISIBLE, activity.outfitView.getVisibility());
        Host.pass(100);
        activity.outfitView.findViewById(R.id.tv_baocun).performClick();
        Dialog name = Stream.dialogWith(R.id.input_name);
        // a layout needs a name
        name.findViewById(R.id.tv_message_confirm).performClick();
        assertEquals("请输入配置名称", Ui.toast());
        ((EditText) name.findViewById(R.id.input_name)).setText("我的手柄键位");
        name.findViewById(R.id.tv_message_confirm).performClick();
        Host.until(() -> LocalServer.received(YdnApi.saveOutfit) != null);
        // The save request carries h_value "2".
        assertEquals("2", LocalServer.received(YdnApi.saveOutfit).param("h_value"));
        // the new layout is the one in use: the screen has its 14 gamepad keys, and my gamepad layouts show it in use
        Host.until(() -> mapped() == 14);
        activity.findViewById(R.id.ll_zhanbeiming).performClick();
        Host.pass(300);
        // The popup holding gamepad_text is located through Stream.window, since it is not part of
        // the activity's views.
        Stream.window(R.id.gamepad_text).findViewById(R.id.gamepad_text).performClick();
        Host.until(() -> "我的手柄键位".contentEquals(((TextView) activity.findViewById(R.id.tv_name)).getText()));
        assertEquals("使用中", ((TextView) activity.findViewById(R.id.tv_use)).getText().toString());
    }

    private View row(int index) {
        // The loop waits for the row to exist, then scrolls to it so a view holder is bound.
        // findViewHolderForAdapterPosition gives null for positions not laid out, and the 100 ms
        // pass gives time for that layout.
        Host.until(() -> list.getAdapter().getItemCount() > index);
        list.scrollToPosition(index);
        Host.pass(100);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        List<?> data = ((EquipAdapter) list.getAdapter()).getData();
        // A hidden list or null data yields no titles, so waits do not match a list that is not on
        // screen.
        if (list.getVisibility() == View.VISIBLE && data != null) {
            for (Object item : data) {
                titles.add(((KeyboardListEntity) item).getTitle());
            }
        }
        return titles;
    }

    /** The keys on the play screen. */
    private int mapped() {
        int keys = 0;
        for (int i = 0; i < activity.virtualHandleMapper.getChildCount(); i++) {
            // Only OperationButton children count, so other children of the mapper are ignored.
            keys += activity.virtualHandleMapper.getChildAt(i) instanceof com.galririx.cloudgamesdk.view.tincorekeymapper.OperationButton ? 1 : 0;
        }
        return keys;
    }
}

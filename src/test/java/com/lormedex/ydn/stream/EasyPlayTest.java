/*
 * Tests EasyPlayActivity, the older streaming screen, against the local server and its simulated
 * machine. Each test logs in through Stream and mostly opens the screen through Stream.easyPlay.
 * The activity field is kept so that tearDown can leave its remote view even when a test fails
 * partway. The float button opens the left menu, its settings item opens the right panel, and the
 * control set icon there opens the config panel; openRight and openConfigs replay these steps in
 * that order. Config state is read from the user's controlConfigs in the server data, under that
 * data's lock.
 */
package com.lormedex.ydn.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.EasyPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;

import localserver.LocalServer;

/** The older streaming screen: float menu, saved control configs (create, use, delete), hang with a time, leave. */
@RunWith(RobolectricTestRunner.class)
public class EasyPlayTest {

    private JSONObject user;
    private EasyPlayActivity activity;

    @Before
    public void setUp() {
        // Keeps the logged-in user's JSON, whose session and configs the tests read back.
        user = Stream.login();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, passing null when no screen was started.
        Host.leave(activity == null ? null : activity.remoteView);
    }

    @Test
    public void streamWithoutTheMachineSettlesAndLeaves() throws IOException {
        Intent start = Stream.unreachable(Stream.applied());
        // The intent built by Stream is pointed at EasyPlayActivity and keeps its extras.
        activity = (EasyPlayActivity) Host.start(start.setClass(RuntimeEnvironment.getApplication(), EasyPlayActivity.class));
        // Runs at most 100 steps of 1000 ms and stops as soon as the screen finishes; the assert
        // below fails if it never did.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Host.pass(1000);
        }
        assertTrue(activity.isFinishing());
        assertEquals("云电脑连接失败", Ui.toast());
        // The session is settled and removed from the user.
        assertNull(Stream.session(user));
    }

    @Test
    public void theStreamConnectsAndAsksTheMachineForItsBitrate() {
        activity = Stream.easyPlay();
        Stream.connected(activity.remoteView);
        assertTrue(activity.connected);
        // type 13, the bitrate 5000 in the length field
        assertEquals(Arrays.asList("13880d00" + Stream.NO_KEY + Stream.NO_MOUSE), Stream.inputs(user, 13, 1));
    }

    @Test
    public void floatButtonOpensTheMenuWithTheMachine() {
        activity = Stream.easyPlay();
        // The float button is looked up through Stream.window, not among the activity's views.
        Stream.window(R.id.ll_full_screen).findViewById(R.id.ll_full_screen).performClick();
        assertEquals(View.VISIBLE, activity.cv_left.getVisibility());
        // The menu's title is the machine's name.
        assertEquals("华东一区-1", ((TextView) activity.cv_left.findViewById(R.id.tv_title)).getText().toString());
        activity.cv_left.findViewById(R.id.ll_virtual_keyboard).performClick();
        // Choosing the virtual keyboard shows it and hides the menu.
        assertEquals(View.VISIBLE, activity.androidKeyboard.getVisibility());
        assertEquals(View.GONE, activity.cv_left.getVisibility());
    }

    @Test
    public void createUseAndDeleteAControlConfig() {
        activity = Stream.easyPlay();
        openConfigs();
        activity.cv_config.findViewById(R.id.tv_create_config).performClick();
        // Taps row 3 of the editor's list, then the mouse left key, then row 5, which opens the
        // name dialog.
        row(R.id.rv_create_item, 3).performClick();
        activity.cv_config.findViewById(R.id.rl_mouse_left).performClick();
        row(R.id.rv_create_item, 5).performClick();
        Dialog name = Stream.dialogWith(R.id.input_name);
        ((EditText) name.findViewById(R.id.input_name)).setText("射击配置");
        name.findViewById(R.id.tv_message_confirm).performClick();
        // Waits until the server holds the one config and the list shows it.
        Host.until(() -> configs().size() == 1 && list().getAdapter().getItemCount() == 1);
        // the screen's keys reloaded after the save (as the answers come; a late one would undo the use below)
        Host.settle();
        // its key is the game's own ydw_id with the member's id
        assertEquals("yd-101_" + user.getString("id"), configs().getJSONObject(0).getString("m_key"));
        // use it: the screen's keys are the config's
        activity.cv_config.findViewById(R.id.ll_use).performClick();
        // Using a config asks for confirmation in a dialog first.
        Stream.dialogWith(R.id.tv_dialog_confirm).findViewById(R.id.tv_dialog_confirm).performClick();
        Host.until(() -> activity.cv_config.getVisibility() == View.GONE);
        // The server marks the config as enabled.
        assertEquals(1, configs().getJSONObject(0).getIntValue("is_enabled"));
        Host.until(() -> "射击配置".contentEquals(((TextView) activity.cv_right.findViewById(R.id.tv_control_name)).getText()));
        // The mapper holds one child besides the config's single mouse key.
        assertEquals(1, activity.virtualHandleMapper.getChildCount() - 1);
        // delete it
        openConfigs();
        // The reopened list loads from the server, so the test waits for it before deleting.
        Host.until(() -> list().getAdapter().getItemCount() == 1);
        activity.cv_config.findViewById(R.id.ll_del).performClick();
        // Delete removes the config from the server with no further dialog.
        Host.until(() -> configs().isEmpty());
        assertNotNull(LocalServer.received(YdnApi.delControlConfig));
    }

    @Test
    public void aGamepadConfigResetToEmptyIsNotSaved() {
        activity = Stream.easyPlay();
        openConfigs();
        // Switches the config panel to gamepad configs before one is created.
        activity.cv_config.findViewById(R.id.rl_handle).performClick();
        activity.cv_config.findViewById(R.id.tv_create_config).performClick();
        View editor = activity.cv_config.findViewById(R.id.create_handle);
        row(editor, R.id.rv_create_item, 1).performClick();
        activity.cv_config.findViewById(R.id.iv_a).performClick();
        // Adding the A button a second time is refused with a toast, so the config keeps only one
        // A.
        activity.cv_config.findViewById(R.id.iv_a).performClick();
        assertEquals("您已添加过此手柄了", Ui.toast());
        row(editor, R.id.rv_create_item, 2).performClick();
        // Row 2 asks to reset the editor, and confirming leaves it empty.
        Stream.dialogWith(R.id.confirm_button).findViewById(R.id.confirm_button).performClick();
        row(editor, R.id.rv_create_item, 3).performClick();
        // The app stops an empty gamepad config from being saved, so no save request reaches the
        // server.
        assertEquals("手柄配置为空", Ui.toast());
        assertNull(LocalServer.received(YdnApi.saveControlConfig));
    }

    @Test
    public void editingAGamepadConfigKeepsItsKeysScancodes() {
        // Seeds one gamepad config whose sb_a key has scancode 7, under the data's lock because
        // the server thread reads that data too.
        synchronized (LocalServer.data()) {
            user.put("controlConfigs", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("id", 1).fluentPut("title", "手柄配置")
                    .fluentPut("m_key", "yd-101_" + user.getString("id")).fluentPut("h_value", 2).fluentPut("is_enabled", 0)
                    .fluentPut("m_value", "[{\"keyword\":\"sb_a\",\"scancode\":7,\"keyType\":1,\"width\":130,\"height\":130,\"left\":150,\"top\":150}]")));
        }
        activity = Stream.easyPlay();
        openConfigs();
        activity.cv_config.findViewById(R.id.rl_handle).performClick();
        Host.until(() -> list().getAdapter().getItemCount() == 1);
        activity.cv_config.findViewById(R.id.ll_edit).performClick();
        // Gives the editor 100 ms to fill from the config before saving.
        Host.pass(100);
        row(activity.cv_config.findViewById(R.id.create_handle), R.id.rv_create_item, 3).performClick();
        Stream.dialogWith(R.id.input_name).findViewById(R.id.tv_message_confirm).performClick();
        Host.until(() -> LocalServer.received(YdnApi.saveControlConfig) != null);
        // After the round trip through the editor, the key still has scancode 7.
        assertEquals(7, JSON.parseArray(configs().getJSONObject(0).getString("m_value")).getJSONObject(0).getIntValue("scancode"));
    }

    @Test
    public void hangInTheBackgroundForAChosenTime() {
        activity = Stream.easyPlay();
        // The screen starts with 1800 seconds of hang time left.
        Host.until(() -> activity.remainingTerm == 1800);
        openRight();
        row(R.id.rv_item, 5).performClick();
        Dialog hang = Stream.dialogWith(R.id.et_minute);
        assertEquals("剩余挂机时长1800秒", ((TextView) hang.findViewById(R.id.tv_remaining)).getText().toString());
        hang.findViewById(R.id.tv_confirm).performClick();
        // An empty time is refused with a prompt.
        assertEquals("请输入挂机时长", Ui.toast());
        ((EditText) hang.findViewById(R.id.et_hour)).setText("1");
        hang.findViewById(R.id.tv_confirm).performClick();
        // One hour is 3600 s, more than the 1800 s left, so it is refused.
        assertEquals("剩余挂机时长不足", Ui.toast());
        ((EditText) hang.findViewById(R.id.et_hour)).setText("");
        ((EditText) hang.findViewById(R.id.et_minute)).setText("20");
        hang.findViewById(R.id.tv_confirm).performClick();
        // 20 minutes is 1200 s, which fits within the 1800 s, and it is stored locally as the hang
        // time.
        assertEquals(1200, MMKVUtils.get().getLong("surplusHangTime", 0));
    }

    @Test
    public void restartTheGame() {
        activity = Stream.easyPlay();
        openRight();
        row(R.id.rv_item, 6).performClick();
        // Row 6 of the right panel asks the server to restart the game on the session's box.
        Host.until(() -> LocalServer.received(YdnApi.restartGame) != null);
        assertEquals("box-101", LocalServer.received(YdnApi.restartGame).param("boxParams"));
    }

    @Test
    public void leaveTheMachineAndSettle() {
        activity = Stream.easyPlay();
        Stream.connected(activity.remoteView);
        // The connect id is read before leaving, because the session is gone afterwards.
        String connectId = Stream.session(user).getString("connectId");
        Stream.window(R.id.ll_full_screen).findViewById(R.id.ll_full_screen).performClick();
        activity.cv_left.findViewById(R.id.ll_leave_computer).performClick();
        // Leaving asks for confirmation.
        Stream.dialogWith(R.id.confirm_button).findViewById(R.id.confirm_button).performClick();
        Host.until(activity::isFinishing);
        assertNull(Stream.session(user));
        // Every channel to the machine under that id is closed.
        assertEquals(0, LocalServer.machine().channels(connectId));
        // A normal leave must not show the connection failure toast.
        assertNotEquals("云电脑连接失败", Ui.toast());
    }

    private void openRight() {
        Stream.window(R.id.ll_full_screen).findViewById(R.id.ll_full_screen).performClick();
        activity.cv_left.findViewById(R.id.ll_set).performClick();
        // 100 ms lets the right panel show before its views are clicked.
        Host.pass(100);
    }

    private void openConfigs() {
        openRight();
        activity.cv_right.findViewById(R.id.iv_control_set).performClick();
        Host.pass(100);
    }

    private RecyclerView list() {
        return activity.cv_config.findViewById(R.id.rv_config);
    }

    private View row(int list, int index) {
        return row(activity.getWindow().getDecorView(), list, index);
    }

    private View row(View root, int list, int index) {
        RecyclerView view = root.findViewById(list);
        // A holder exists only once the list has laid out that position, so this waits for it.
        Host.until(() -> view.findViewHolderForAdapterPosition(index) != null);
        return view.findViewHolderForAdapterPosition(index).itemView;
    }

    private JSONArray configs() {
        synchronized (LocalServer.data()) {
            JSONArray configs = user.getJSONArray("controlConfigs");
            // Returns an empty array when the user has no configs key, so callers can check size
            // without a null check.
            return configs == null ? new JSONArray() : configs;
        }
    }
}

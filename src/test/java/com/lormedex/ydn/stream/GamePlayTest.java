/*
 * Tests GamePlayActivity, the streaming screen, against the local server and its simulated
 * machine. Stream.play opens the screen for the logged-in user and Stream.connected brings the
 * stream up. Stream.inputs reads back the input messages the machine received, so what each
 * control sends is checked as hex. The virtual gamepad and keyboard keys are the OperationButton
 * children of virtualHandleMapper, which buttons collects in child order. Settings, hang, restart,
 * leave and top-up are reached through the control panel that iv_c_shezhi opens, and tearDown
 * leaves the screen's remote view after each test.
 */
package com.lormedex.ydn.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.galririx.cloudgamesdk.view.ControlModel;
import com.galririx.cloudgamesdk.view.keyboard.KeyBoardBut;
import com.galririx.cloudgamesdk.view.tincorekeymapper.GameButtonView;
import com.galririx.cloudgamesdk.view.tincorekeymapper.OperationButton;
import com.galririx.cloudgamesdk.view.tincorekeymapper.RockerView;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.GamePlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;

/** The streaming screen: the stream, the gamepad and keyboards, the strips and what they send. */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    private JSONObject user;
    private GamePlayActivity activity;

    @Before
    public void setUp() {
        user = Stream.login();
    }

    @After
    public void tearDown() {
        // topUp also assigns activity, so a screen started there is left here as well.
        Host.leave(activity == null ? null : activity.remoteView);
    }

    @Test
    public void streamWithoutTheMachineSettlesTheBillAndLeaves() throws IOException {
        // Started without changing its class, unlike in the older screen's test.
        activity = (GamePlayActivity) Host.start(Stream.unreachable(Stream.applied()));
        assertEquals("华东一区-1", ((TextView) activity.findViewById(R.id.tv_device)).getText().toString());
        // A session exists before the connection fails, so the later null shows that it was
        // settled.
        assertNotNull(Stream.session(user));
        // nothing answers on the machine's port: the screen says so, settles and closes
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Host.pass(1000);
        }
        assertTrue(activity.isFinishing());
        assertEquals("云电脑连接失败", Ui.toast());
        // Settling goes through the bill request.
        assertNotNull(LocalServer.received(YdnApi.billPlease));
        assertNull(Stream.session(user));
    }

    @Test
    public void aSessionWithoutTheMachinesAddressSettlesTheBillAndLeaves() {
        Stream.applied();
        synchronized (LocalServer.data()) {
            // Removes the session's deviceIp under the data's lock, because the server thread
            // shares that data.
            Stream.session(user).remove("deviceIp");
        }
        // the same machine applied for again: the session comes without its address
        activity = Stream.play();
        Host.until(activity::isFinishing);
        assertEquals("云电脑连接失败", Ui.toast());
        assertNotNull(LocalServer.received(YdnApi.billPlease));
        assertNull(Stream.session(user));
    }

    @Test
    public void keysTheGamepadAndTheMouseReachTheMachine() {
        activity = Stream.play();
        Stream.connected(activity.remoteView);
        // each message: length 30, type, flags, then the key record (14 bytes) and the mouse record (12 bytes)
        // a letter of the mobile keyboard, pressed, then released: type 1, down, scancode 4, key 'a'
        activity.findViewById(R.id.iv_c_jianpan).performClick();
        // Tapping a key sends two messages, press then release, which differ only in the press
        // byte.
        activity.androidKeyboard.findViewById(R.id.tv_a).performClick();
        assertEquals(Arrays.asList("001e0100" + "0100000400000061000000000000" + Stream.NO_MOUSE,
                "001e0100" + "0000000400000061000000000000" + Stream.NO_MOUSE), Stream.inputs(user, 1, 2));
        // the gamepad's A, held and let go: type 8, pressed, button
        GameButtonView a = gamepadButton("A");
        // A down and an up 10 ms apart send the pressed and released messages.
        a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        // The button byte is the view's own button code, so the expected text follows whatever
        // code A was given.
        String button = String.format("%02x", a.getButton());
        assertEquals(Arrays.asList("001e0800" + Stream.NO_KEY + "01" + button + "00000000000000000000",
                "001e0800" + Stream.NO_KEY + "00" + button + "00000000000000000000"), Stream.inputs(user, 8, 2));
        // the strip's right click: type 2, pressed, button 3, at the screen's corner
        activity.findViewById(R.id.iv_youjian).performClick();
        assertEquals(Arrays.asList("001e0200" + Stream.NO_KEY + "0103" + "00000000000000000000",
                "001e0200" + Stream.NO_KEY + "0003" + "00000000000000000000"), Stream.inputs(user, 2, 2));
    }

    @Test
    public void theSavedLayoutIsPlacedOnTheScreen() {
        // A layout of three keys placed by relative centers: a keyboard W with keyType 2, a
        // gamepad sb_a with keyType 1 and a wsad rocker with keyType 3.
        JSONObject layout = Stream.layout(user, "我的射击键位", 1,
                "[{\"keyword\":\"W\",\"centerX\":0.1,\"centerY\":0.6,\"scancode\":26,\"keyType\":2},"
                        + "{\"keyword\":\"sb_a\",\"centerX\":0.9,\"centerY\":0.7,\"keyType\":1},"
                        + "{\"keyword\":\"wsad\",\"centerX\":0.2,\"centerY\":0.7,\"keyType\":3}]");
        // The layout is marked as the one in use before the screen starts.
        Stream.use(user, layout);
        activity = Stream.play();
        Host.until(() -> buttons().size() == 3);
        // Buttons come in layout order, and the keyboard key carries its KeyBoardBut as its tag.
        assertEquals("W", ((KeyBoardBut) buttons().get(0).getTag()).keyText);
        assertTrue(buttons().get(2) instanceof RockerView);
    }

    @Test
    public void noSavedLayoutGivesTheDefaultGamepad() {
        activity = Stream.play();
        // With no layout in use, the answer to usingOutfit leads to the default gamepad of 15
        // buttons.
        Host.until(() -> LocalServer.received(YdnApi.usingOutfit) != null && buttons().size() == 15);
        assertEquals(View.VISIBLE, activity.virtualHandleMapper.getVisibility());
    }

    @Test
    public void aLayoutThatCannotBeReadGivesTheDefaultGamepad() {
        // The one key here has no keyword and no centerY.
        Stream.use(user, Stream.layout(user, "坏的键位", 1, "[{\"keyType\":1,\"centerX\":0.5}]"));
        activity = Stream.play();
        Host.until(() -> LocalServer.received(YdnApi.usingOutfit) != null);
        // Waits 300 ms after the answer so that a late layout would have shown; the default 15
        // buttons stay.
        Host.pass(300);
        assertEquals(15, buttons().size());
    }

    @Test
    public void typeWithTheMobileKeyboardOrThePcKeyboard() {
        activity = Stream.play();
        activity.findViewById(R.id.iv_c_jianpan).performClick();
        // The mobile keyboard takes the place of the right control strip.
        assertEquals(View.VISIBLE, activity.androidKeyboard.getVisibility());
        assertEquals(View.GONE, activity.rightControlView.getVisibility());
        // the control panel's keyboard type: the PC keyboard next time
        activity.findViewById(R.id.iv_control).performClick();
        // Opens the control panel, where the second keyboard radio picks the PC keyboard for later
        // taps.
        activity.findViewById(R.id.iv_c_shezhi).performClick();
        ((RadioButton) activity.findViewById(R.id.rb_jianpan2)).setChecked(true);
        activity.findViewById(R.id.ll_guanbi).performClick();
        activity.findViewById(R.id.iv_c_jianpan).performClick();
        assertEquals(View.VISIBLE, activity.pcSoftKeyboard.getVisibility());
        assertEquals(View.GONE, activity.androidKeyboard.getVisibility());
    }

    @Test
    public void controlPanelSetsQualityScaleOpacityAndSensitivity() {
        activity = Stream.play();
        activity.findViewById(R.id.iv_c_shezhi).performClick();
        assertEquals(View.VISIBLE, activity.controlView.getVisibility());
        assertEquals(View.GONE, activity.leftControlView.getVisibility());
        ((RadioButton) activity.findViewById(R.id.rb_huazhi1)).setChecked(true);
        // Gives the quality change 100 ms before the label is read.
        Host.pass(100);
        assertEquals("流畅", ((TextView) activity.findViewById(R.id.tv_bitrate)).getText().toString());
        ((RadioButton) activity.findViewById(R.id.rb_bili2)).setChecked(true);
        assertEquals(DensityUtil.screenHorizontalHeight(activity), activity.remoteView.getLayoutParams().width);
        ((SeekBar) activity.findViewById(R.id.sb_toumingdu)).setProgress(40);
        assertEquals("40%", ((TextView) activity.findViewById(R.id.tv_toumingdu)).getText().toString());
        // Progress becomes alpha by dividing by 100, so 40 gives 0.4.
        assertEquals(0.4f, activity.pcSoftKeyboard.getAlpha(), 0.001f);
        ((SeekBar) activity.findViewById(R.id.sb_lingmindu)).setProgress(80);
        assertEquals("80%", ((TextView) activity.findViewById(R.id.tv_lingmindu)).getText().toString());
        activity.findViewById(R.id.ll_guanbi).performClick();
        // Closing the panel brings the left strip back.
        assertEquals(View.GONE, activity.controlView.getVisibility());
        assertEquals(View.VISIBLE, activity.leftControlView.getVisibility());
    }

    @Test
    public void theChosenScaleIsKeptForTheNextPlay() {
        activity = Stream.play();
        activity.findViewById(R.id.iv_c_shezhi).performClick();
        ((RadioButton) activity.findViewById(R.id.rb_bili2)).setChecked(true);
        activity.findViewById(R.id.ll_guanbi).performClick();
        // The scale choice is stored as aspectRatio 1 when the panel closes.
        assertEquals(1, MMKVUtils.get().getInt("aspectRatio", 0));
        // the next play's panel shows the same choice and keeps it
        Host.leave(activity.remoteView);
        activity = Stream.play();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_bili2)).isChecked());
        assertEquals(1, MMKVUtils.get().getInt("aspectRatio", 0));
    }

    @Test
    public void stripsSwitchMouseModeTheWheelAndHide() {
        activity = Stream.play();
        ((RadioButton) activity.findViewById(R.id.rb_huashu)).setChecked(true);
        // controlModel is read by its field name through reflection.
        assertEquals(ControlModel.MOUSE, ReflectionHelpers.getField(activity.remoteView, "controlModel"));
        activity.findViewById(R.id.iv_gunlun).performClick();
        // Once toggled on, the wheel state comes back as the string "1".
        assertEquals("1", activity.rightControlView.isGunlunKeyChecked());
        activity.findViewById(R.id.iv_c_yingcang).performClick();
        assertEquals(View.GONE, activity.leftControlView.getVisibility());
        // Hiding the strip leaves iv_control visible to bring the controls back, and tapping it
        // shows the right strip.
        assertEquals(View.VISIBLE, activity.iv_control.getVisibility());
        activity.iv_control.performClick();
        assertEquals(View.VISIBLE, activity.rightControlView.getVisibility());
        // help
        activity.findViewById(R.id.iv_c_bangzhu).performClick();
        assertNotNull(Stream.dialogWith(R.id.rl_root));
    }

    @Test
    public void deviceCheckShowsWhatIsConnected() {
        activity = Stream.play();
        activity.findViewById(R.id.iv_c_shezhi).performClick();
        activity.findViewById(R.id.tv_jianxiu).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(Host.screen(wait.getWindow().getDecorView()).contains("外设检修中..."));
        // 5100 ms is longer than the check's wait dialog, which has closed by then.
        Host.pass(5100);
        assertFalse(wait.isShowing());
        assertEquals("未连接外设", ((TextView) activity.findViewById(R.id.tv_waishe1)).getText().toString());
        // the gamepad switch is kept
        activity.findViewById(R.id.rl_waishe1).performClick();
        // Each tap on the gamepad row flips the shared Constant switch, and the value stays set
        // for later code.
        assertTrue(Constant.youxishoubingSwitch);
        activity.findViewById(R.id.rl_waishe1).performClick();
        assertFalse(Constant.youxishoubingSwitch);
    }

    @Test
    public void hangUpForFiveMinutes() {
        activity = Stream.play();
        activity.findViewById(R.id.iv_c_shezhi).performClick();
        activity.findViewById(R.id.ll_guajimoshi).performClick();
        // Hang mode asks first, and its confirm leads on to the choice of durations.
        Stream.dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm).performClick();
        ((RadioButton) activity.findViewById(R.id.rb_guaji1)).setChecked(true);
        Dialog confirm = Stream.dialogWith(R.id.tv_dialog_confirm);
        // The first duration is 5 minutes, which appears as 300 s both in the server session and
        // in local storage.
        assertEquals("确定挂机 5 分钟？", ((TextView) confirm.findViewById(R.id.tv_dialog_message)).getText().toString());
        confirm.findViewById(R.id.tv_dialog_confirm).performClick();
        Host.until(() -> activity.controlView.getVisibility() == View.GONE);
        assertEquals(300, Stream.session(user).getLongValue("hangSeconds"));
        assertEquals(View.VISIBLE, activity.iv_control.getVisibility());
        assertEquals(300, MMKVUtils.get().getLong("surplusHangTime", 0));
    }

    @Test
    public void hangUpAfterTheSessionEndedSaysSo() {
        activity = Stream.play();
        Stream.connected(activity.remoteView);
        synchronized (LocalServer.data()) {
            // Removes the user's session on the server after connecting, so the hang request has
            // nothing to act on.
            user.remove("session");
        }
        activity.findViewById(R.id.iv_c_shezhi).performClick();
        ((RadioButton) activity.findViewById(R.id.rb_guaji4)).setChecked(true);
        Stream.dialogWith(R.id.tv_dialog_confirm).findViewById(R.id.tv_dialog_confirm).performClick();
        Host.until(() -> "没有进行中的游戏".equals(Ui.toast()));
    }

    @Test
    public void restartTheGame() {
        activity = Stream.play();
        activity.findViewById(R.id.iv_c_shezhi).performClick();
        activity.findViewById(R.id.ll_chongqiyouxi).performClick();
        Host.until(() -> LocalServer.received(YdnApi.restartGame) != null);
        assertEquals("box-101", LocalServer.received(YdnApi.restartGame).param("boxParams"));
        // The server counts the restart on the session.
        Host.until(() -> Stream.session(user).getIntValue("restarts") == 1);
    }

    @Test
    public void leaveTheMachineAndSettle() {
        activity = Stream.play();
        Stream.connected(activity.remoteView);
        String connectId = Stream.session(user).getString("connectId");
        // A connected stream holds three channels to the machine.
        assertEquals(3, LocalServer.machine().channels(connectId));
        activity.findViewById(R.id.iv_c_shezhi).performClick();
        activity.findViewById(R.id.ll_xiaji).performClick();
        Dialog leave = Stream.dialogWith(R.id.confirm_button);
        leave.findViewById(R.id.cancel_button).performClick();
        // Cancel closes the dialog and keeps the session.
        assertFalse(leave.isShowing());
        assertNotNull(Stream.session(user));
        activity.findViewById(R.id.ll_xiaji).performClick();
        Stream.dialogWith(R.id.confirm_button).findViewById(R.id.confirm_button).performClick();
        Host.until(activity::isFinishing);
        assertNull(Stream.session(user));
        assertEquals(0, LocalServer.machine().channels(connectId));
        assertNotEquals("云电脑连接失败", Ui.toast());
    }

    /** The control panel's diamond top-up dialog, on a new play. */
    private Dialog topUp() {
        // Starts a new play on each call and stores it in activity, so tearDown leaves it.
        activity = Stream.play();
        activity.findViewById(R.id.iv_c_shezhi).performClick();
        activity.findViewById(R.id.tv_chongzhi).performClick();
        return Stream.dialogWith(R.id.recycler_view);
    }

    @Test
    public void topUpDiamondsStaysUnpaid() {
        Dialog recharge = topUp();
        RecyclerView options = recharge.findViewById(R.id.recycler_view);
        // The pay menu answers with three packages.
        Host.until(() -> options.getAdapter().getItemCount() == 3);
        recharge.findViewById(R.id.confirm_button).performClick();
        Dialog payment = Stream.dialogWith(R.id.tv_pay);
        // Allows 300 ms for the payment dialog's choices to lay out before one is tapped by its
        // text.
        Host.pass(300);
        Stream.tap(payment.getWindow().getDecorView(), "支付宝");
        payment.findViewById(R.id.tv_pay).performClick();
        Host.until(() -> LocalServer.received(YdnApi.pay) != null);
        assertEquals("21", LocalServer.received(YdnApi.pay).param("buy_id"));
        // the pay service answers as an app that is not installed: the screen starts again on the same machine
        Intent again = Stream.started(GamePlayActivity.class);
        assertEquals("ydw", again.getStringExtra("configurationName"));
        assertEquals("支付失败", Ui.toast());
        synchronized (LocalServer.data()) {
            // No diamonds are credited, because the payment never completed.
            assertEquals(0, user.getJSONObject("assets").getIntValue("diamonds"));
        }
    }

    @Test
    public void confirmBeforeThePayMenuAnswersDoesNothing() {
        Dialog recharge = topUp();
        // no package is chosen before the pay menu answers: the tap does nothing
        recharge.findViewById(R.id.confirm_button).performClick();
        // Lets all pending work run; afterwards the recharge dialog must still be the latest one
        // and still be showing.
        Host.settle();
        assertEquals(recharge, ShadowDialog.getLatestDialog());
        assertTrue(recharge.isShowing());
    }

    private GameButtonView gamepadButton(String text) {
        for (View button : buttons()) {
            if (button instanceof GameButtonView && text.equals(((GameButtonView) button).getText())) {
                return (GameButtonView) button;
            }
        }
        // Fails the test when no gamepad button has that text.
        throw new AssertionError("no " + text);
    }

    private List<View> buttons() {
        List<View> buttons = new ArrayList<>();
        for (int i = 0; i < activity.virtualHandleMapper.getChildCount(); i++) {
            // Only OperationButton children count, because the mapper can hold other views.
            if (activity.virtualHandleMapper.getChildAt(i) instanceof OperationButton) {
                buttons.add(activity.virtualHandleMapper.getChildAt(i));
            }
        }
        return buttons;
    }
}

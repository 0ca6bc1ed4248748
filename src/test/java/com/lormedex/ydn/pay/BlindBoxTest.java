/*
 * Drives BlindBoxActivity against the local server through the Pay helpers. Each test makes a new
 * user, taps a menu entry, ticks the pay dialog's agreement and picks a payment way. It then reads
 * back the order the server holds. The box field is set by open() or by the home-screen test, and
 * buy and the assertions use it. The paid case marks the order paid on the server and calls the
 * pay callback itself.
 */
package com.lormedex.ydn.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.BlindBoxActivity;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;
import com.lormedex.ydn.ui.fragment.HHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import localserver.LocalServer;

/** The lucky blind box: prizes and menu, its rules, buying a draw, and the draw a paid order gives. */
@RunWith(RobolectricTestRunner.class)
public class BlindBoxTest {

    /**
     * Set by open() or by the home-screen test, and used by buy and the assertions.
     */
    private BlindBoxActivity box;

    private void open() {
        box = Host.start(BlindBoxActivity.class);
        Host.pass(1000);
    }

    /** Taps the menu entry, then ticks the sharing agreement in the pay dialog. */
    private void buy(String menu) {
        Pay.tap(box.rv_blind_menu, menu);
        Host.pass(300);
        // The agreement must be ticked before paying;
        // drawBoughtWithAlipayStaysUnpaidAndDrawsNothing shows that paying without it makes no
        // order.
        Pay.tap(Pay.dialog().getWindow().getDecorView(), "同意");
    }

    @Test
    public void blindBoxFromHomeShowsPrizesMenuAndRules() {
        Pay.newUser();
        MainActivity main = Host.start(MainActivity.class);
        Host.pass(1000);
        HHomeFragment home = null;
        // Searches each tab fragment's child fragments for HHomeFragment; if none is found, home
        // stays null and the click below throws.
        for (androidx.fragment.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment inner : tab.getChildFragmentManager().getFragments()) {
                if (inner instanceof HHomeFragment) {
                    home = (HHomeFragment) inner;
                }
            }
        }
        home.rl_blind_box.performClick();
        box = Pay.next(BlindBoxActivity.class);
        Host.pass(1000);
        assertNotNull(Pay.find(box.rv_blind_box, "传说款"));
        assertNotNull(Pay.find(box.rv_blind_box, "概率5%"));
        assertNotNull(Pay.find(box.rv_blind_menu, "五连抽"));

        // The title bar's right view opens the rules dialog.
        box.titleBar.rightView.performClick();
        Host.pass(300);
        assertNotNull(Pay.find(Pay.dialog().getWindow().getDecorView(), "盲盒规则"));
    }

    @Test
    public void drawBoughtWithAlipayStaysUnpaidAndDrawsNothing() {
        JSONObject user = Pay.newUser();
        open();
        Pay.tap(box.rv_blind_menu, "单抽");
        Pay.pay("支付宝");
        // the sharing agreement comes first
        assertEquals("请先阅读并同意游戏共享协议", Ui.toast());
        assertTrue(Pay.orders(user).isEmpty());

        // The agreement link starts CommonBrowserActivity with the agreement title, and the pay
        // dialog is still there to be ticked.
        Pay.tap(Pay.dialog().getWindow().getDecorView(), "《共享服务协议》");
        Intent agreement = Host.nextStarted();
        assertEquals(CommonBrowserActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("游戏共享协议", agreement.getStringExtra("commonTitle"));
        Pay.tap(Pay.dialog().getWindow().getDecorView(), "同意");
        Pay.pay("支付宝");
        JSONObject order = Pay.lastOrder(user);
        assertEquals("blindBox", order.getString("kind"));
        // The single draw costs 9.9, compared with a delta of 0.
        assertEquals(9.9, order.getDoubleValue("price"), 0);
        // The activity keeps the server's out_trade_no as its orderId.
        assertEquals(order.getString("out_trade_no"), box.orderId);
        // Nothing pays the order here, so it stays unpaid and the failure toast shows.
        assertFalse(order.getBooleanValue("paid"));
        assertEquals("支付失败", Ui.toast());
    }

    @Test
    public void diamondPaidDrawIsCheckedAndFoundNotPaid() {
        JSONObject user = Pay.newUser();
        open();
        buy("五连抽");
        Pay.pay("钻石支付");
        JSONObject order = Pay.lastOrder(user);
        // Diamond payment makes the app send checkOrder with this order's number; the server
        // answers unpaid, and nothing is drawn.
        assertEquals(order.getString("out_trade_no"), LocalServer.received(YdnApi.checkOrder).param("order_id"));
        Pay.awaitToast("订单未支付");
        assertFalse(order.getBooleanValue("drawn"));
    }

    @Test
    public void paidDrawOpensTheResultOnceOnly() {
        JSONObject user = Pay.newUser();
        open();
        buy("五连抽");
        Pay.pay("微信支付");
        // the test plays the billing service: the order is paid there and the SDK reports success
        Pay.paidOnServer(Pay.lastOrder(user));
        // Reports success for the WeChatPayment kind, after which the result dialog with
        // single_layout is awaited.
        PayUtils.getInstance().payCallback.success(PayUtils.WeChatPayment);
        Host.until(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.single_layout) != null;
        });
        // five games drawn: the list of them shows
        assertEquals(View.VISIBLE, Pay.dialog().findViewById(R.id.single_layout).getVisibility());
        assertTrue(Pay.lastOrder(user).getBooleanValue("drawn"));

        // the same order does not draw twice
        box.checkOrder();
        // Checking the same order again finds no draws left and toasts that a box must be bought
        // first.
        Pay.awaitToast("暂无抽奖次数，请先购买盲盒");
    }
}

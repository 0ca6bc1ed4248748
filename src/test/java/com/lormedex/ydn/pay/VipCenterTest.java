/*
 * Exercises the VIP center's common area fragment: memberships, the unlimited plan on the banner's
 * second page, coins, the delivery address and gift game some plans need, the WeChat H5 pay page,
 * the pay dialog's countdown and the success path. The fields vip and area are set by open, or by
 * tests reaching the center from the Mine tab, and plan and the checks read them afterwards.
 * Orders are read back from the server with Pay.lastOrder; with no pay app running they stay
 * unpaid unless a test marks one paid with Pay.paidOnServer before playing the SDK's success.
 */
package com.lormedex.ydn.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.ui.activity.ChooseGameActivity;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;
import com.lormedex.ydn.ui.activity.JsWebActivity;
import com.lormedex.ydn.ui.activity.OrderActivity;
import com.lormedex.ydn.ui.activity.PaySuccessActivity;
import com.lormedex.ydn.ui.activity.VipCenterActivity;
import com.lormedex.ydn.ui.fragment.AreaCommonFragment;
import com.lormedex.ydn.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.ui.listener.JsWebViewClient;
import localserver.LocalServer;

/** The VIP center: memberships, the unlimited plan and coins, the delivery address, the gift game, paying and its result. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterTest {

    /**
     * The VIP center the test opened; set before plan or any check uses it.
     */
    private VipCenterActivity vip;
    /**
     * The center's common area fragment, which holds the plan pages, the buy button, the tips and
     * the gift and address rows.
     */
    private AreaCommonFragment area;

    /** Opens the VIP center the way the app's callers do, on the tab given. */
    private void open(int tab) {
        // The tab is passed through and -1 is given as the from-where value, as the app's callers
        // do; nothing starts until Pay.next picks up the request.
        VipCenterActivity.start(RuntimeEnvironment.getApplication(), tab, -1);
        vip = Pay.next(VipCenterActivity.class);
        Host.pass(1500);
        // Pay.fragment looks only at the center's top-level fragments, so the area fragment must
        // be added directly to the center.
        area = Pay.fragment(vip, AreaCommonFragment.class);
    }

    private void plan(String title) {
        // Matches by contained text, so the title must not appear inside an earlier shown text;
        // the tap then goes to the nearest clickable view around it.
        Pay.tap(vip.getWindow().getDecorView(), title);
    }

    @Test
    public void membershipBoughtFromMineTabStaysAnUnpaidOrder() {
        JSONObject user = Pay.newUser();
        MineFragment mine = Pay.mine();
        // The Mine tab's open-VIP row opens the center on its membership tab, where the button
        // reads "open now".
        mine.rl_open_vip.performClick();
        vip = Pay.next(VipCenterActivity.class);
        Host.pass(1500);
        area = Pay.fragment(vip, AreaCommonFragment.class);
        assertEquals("立即开通", area.tv_button.getText().toString());
        // The tips line follows the plan selected on load: one month with three days added and
        // 60.0 hours of play.
        assertEquals("购买1个月会员，赠送3天，含60.0小时使用时长", area.tv_tips.getText().toString());

        area.tv_button.performClick();
        // The pay dialog shows the plan's price before any method is picked.
        assertNotNull(Pay.find(Pay.dialog().getWindow().getDecorView(), "¥30.0"));
        Pay.pay("支付宝");

        JSONObject order = Pay.lastOrder(user);
        assertEquals("member", order.getString("kind"));
        assertEquals(30.0, order.getDoubleValue("price"), 0);
        // Paying with Alipay is recorded on the order as paytype 2.
        assertEquals(2, order.getIntValue("paytype"));
        assertFalse(order.getBooleanValue("paid"));
        assertEquals(order.getString("out_trade_no"), area.orderNo);
        // Alipay is not installed here: the app shows the failure and reports nothing as paid
        assertEquals("支付失败", Ui.toast());
    }

    @Test
    public void unlimitedPlanOnTheSecondPagePaysWithWeChat() {
        JSONObject user = Pay.newUser();
        open(0);
        // false jumps to the second page without the scroll animation; the short pass lets the
        // tips follow the page change.
        area.banner.setCurrentItem(1, false);
        Host.pass(300);
        assertEquals("尊享会员特权+不限时长云游戏，不会自动续费", area.tv_tips.getText().toString());
        plan("畅玩季卡");
        area.tv_button.performClick();
        Pay.pay("微信支付");
        JSONObject order = Pay.lastOrder(user);
        // The unlimited quarter plan is stored as kind infinite with buy_id 12 and price 168.0.
        assertEquals("infinite", order.getString("kind"));
        assertEquals(12, order.getIntValue("buy_id"));
        assertEquals(168.0, order.getDoubleValue("price"), 0);
        assertFalse(order.getBooleanValue("paid"));
        assertEquals("支付失败", Ui.toast());
    }

    @Test
    public void giftRowFollowsThePlanTappedOnEachPage() {
        Pay.newUser();
        open(0);
        plan("季卡会员");
        assertEquals("会员定制鼠标垫", area.tv_present.getText().toString());
        // Leaves the first page and comes back; the gift row must still be shown and still name
        // the gift of the plan tapped before.
        area.banner.setCurrentItem(1, false);
        Host.pass(300);
        area.banner.setCurrentItem(0, false);
        Host.pass(300);
        assertEquals(View.VISIBLE, area.present.getVisibility());
        assertEquals("会员定制鼠标垫", area.tv_present.getText().toString());
    }

    @Test
    public void coinsFromTheDiamondEntryPaidThroughTheWeChatH5Page() {
        JSONObject user = Pay.newUser();
        MineFragment mine = Pay.mine();
        // The diamond entry opens the center on its recharge tab, so the button reads "recharge
        // now" and the plans are coin packs.
        mine.ll_diamond.performClick();
        vip = Pay.next(VipCenterActivity.class);
        Host.pass(1500);
        area = Pay.fragment(vip, AreaCommonFragment.class);
        assertEquals("立即充值", area.tv_button.getText().toString());
        plan("300钻石");
        area.tv_button.performClick();
        Pay.pay("微信H5支付");
        JSONObject order = Pay.lastOrder(user);
        assertEquals("cloudPay", order.getString("kind"));
        assertEquals(30.0, order.getDoubleValue("price"), 0);

        // The H5 page of the local server, joined to the app by the JS bridge
        Intent started = Host.nextStarted();
        // Paying by WeChat H5 asks for the JS web screen instead of showing a result.
        assertEquals(JsWebActivity.class.getName(), started.getComponent().getClassName());
        // Built through Robolectric rather than Host.start to keep the controller, which later
        // pauses and resumes the screen.
        ActivityController<JsWebActivity> controller = Robolectric.buildActivity(JsWebActivity.class, started).setup();
        JsWebActivity web = controller.get();
        // The page is the local server's root with the WeChat pay route after the hash.
        assertEquals(Host.server() + "#/pages/pay/wxPay/wxPay", shadowOf(web.webView).getLastLoadedUrl());
        JsWebViewClient client = (JsWebViewClient) shadowOf(web.webView).getWebViewClient();
        // Plays the page calling the bridge handler for the pay info with callback id cb_1; the
        // app answers by evaluating JavaScript that carries the order's trade number.
        client.bridgeTiny.callHandler("submitFromWeb", "{\"funName\":\"payInfo\"}", "cb_1");
        Host.pass(100);
        String answer = shadowOf(web.webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains(order.getString("out_trade_no")));

        // The page hands over to WeChat; back in the app the order is checked: not paid
        client.shouldOverrideUrlLoading(web.webView, "weixin://wap/pay?prepayid=" + order.getString("out_trade_no"));
        // Pausing and resuming plays the return from WeChat, which makes the screen check the
        // order on the server and then finish.
        controller.pause().resume();
        Host.until(web::isFinishing);
        // The check sends the trade number to the H5 pay callback as orderno.
        assertEquals(order.getString("out_trade_no"), LocalServer.received(YdnApi.h5payCallback).param("orderno"));
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        // A state of 0 reports the order as unpaid; the default -1 would mean the extra was never
        // set.
        assertEquals(0, shadowOf(web).getResultIntent().getIntExtra("state", -1));
        // Feeds the web screen's result back to the VIP center as if it had returned, and the
        // center shows the failure toast.
        shadowOf(vip).receiveResult(started, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        assertEquals("支付失败", Ui.toast());
        assertFalse(order.getBooleanValue("paid"));
    }

    @Test
    public void freeGiftNeedsTheDeliveryAddressFirst() {
        JSONObject user = Pay.newUser();
        open(0);
        plan("季卡会员");
        // The quarter plan comes with its gift ticked, which is why the button asks for an address
        // first.
        assertTrue(area.tv_present_is.isChecked());
        area.tv_button.performClick();
        assertEquals("请填写地址", Ui.toast());

        Dialog form = Pay.dialog();
        ((TextView) form.findViewById(R.id.et_name)).setText("张三");
        ((TextView) form.findViewById(R.id.et_phone)).setText("1234567");
        ((TextView) form.findViewById(R.id.et_address)).setText("浙江省杭州市");
        ((TextView) form.findViewById(R.id.et_detail)).setText("西湖区文三路1号");
        // The seven-digit phone fails the form's check, so the form shows the error and stays
        // open.
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals("手机号码不正确", Ui.toast());
        assertTrue(form.isShowing());

        ((TextView) form.findViewById(R.id.et_phone)).setText("13812345678");
        // An eleven-digit number passes; the form closes once the server has saved the address.
        form.findViewById(R.id.tv_confirm).performClick();
        Host.pass(1000);
        assertFalse(form.isShowing());
        Pay.awaitToast("已更改地址");
        assertEquals("收货地址：已填写", area.buy_address.getText().toString());
        assertEquals("13812345678", user.getJSONObject("address").getString("phone"));

        area.tv_button.performClick();
        Pay.pay("支付宝");
        JSONObject order = Pay.lastOrder(user);
        assertEquals(2, order.getIntValue("buy_id"));
        // The ticked gift puts is_goods 1 on the order of plan buy_id 2.
        assertEquals(1, order.getIntValue("is_goods"));
        assertFalse(order.getBooleanValue("paid"));
    }

    @Test
    public void giftGameIsPickedBeforePaying() {
        JSONObject user = Pay.newUser();
        open(0);
        plan("7天体验");
        // The seven-day trial shows the row for picking a gift game.
        assertEquals(View.VISIBLE, area.gameOn.getVisibility());
        area.tv_button.performClick();
        Pay.pay("支付宝");
        // no game chosen yet: the server refuses the order
        assertEquals("请选择赠送的游戏", Ui.toast());
        assertTrue(Pay.orders(user).isEmpty());

        area.gameOn.performClick();
        ChooseGameActivity choose = Pay.next(ChooseGameActivity.class);
        Host.until(() -> Pay.find(choose.getWindow().getDecorView(), "机甲风暴") != null);
        Pay.tap(choose.getWindow().getDecorView(), "机甲风暴");
        // Picking the game opens a confirm dialog; confirming returns the choice to the area
        // fragment's row.
        Pay.tap(Pay.dialog().getWindow().getDecorView(), "确定");
        assertEquals("已选择游戏：机甲风暴", area.gameOn.getText().toString());

        area.tv_button.performClick();
        Pay.pay("支付宝");
        JSONObject order = Pay.lastOrder(user);
        // The order now goes through with the trial's buy_id 3 and the chosen game's product id.
        assertEquals(3, order.getIntValue("buy_id"));
        assertEquals("202", order.getString("product_id"));
        assertFalse(order.getBooleanValue("paid"));
    }

    @Test
    public void paySuccessReportedWithTheOrderUnpaidIsRefused() {
        JSONObject user = Pay.newUser();
        open(0);
        area.tv_button.performClick();
        Pay.pay("支付宝");
        // were the pay SDK to report success, the server still holds the order unpaid
        PayUtils.getInstance().payCallback.success(PayUtils.AliPayment);
        Host.pass(1000);
        // On the reported success the app asks the server about the order, sending its trade
        // number as orderno.
        assertEquals(Pay.lastOrder(user).getString("out_trade_no"), LocalServer.received(YdnApi.payCallback).param("orderno"));
        Pay.awaitToast("订单未支付");
        // The refusal starts no screen, so there is no pay-success page.
        assertEquals(null, Host.nextStarted());
    }

    @Test
    public void paidOrderShowsPaySuccessThenTheOrders() {
        JSONObject user = Pay.newUser();
        open(0);
        area.tv_button.performClick();
        Pay.pay("支付宝");
        // the test plays the billing service: the order is paid there and the SDK reports success
        Pay.paidOnServer(Pay.lastOrder(user));
        PayUtils.getInstance().payCallback.success(PayUtils.AliPayment);
        Host.pass(1000);
        Pay.awaitToast("支付成功");
        // A success on a paid order opens the pay-success screen.
        PaySuccessActivity success = Pay.next(PaySuccessActivity.class);
        success.tv_view_order.performClick();
        Pay.next(OrderActivity.class);
        // Viewing the orders opens the order list and finishes the success screen.
        assertTrue(success.isFinishing());
    }

    @Test
    public void payDialogNeedsAMethodAndClosesAfterItsFifteenMinutes() {
        JSONObject user = Pay.newUser();
        open(0);
        area.tv_button.performClick();
        Host.pass(300);
        Dialog dialog = Pay.dialog();
        // Paying with no method picked stops at the method toast, before any order is made.
        Pay.tap(dialog.getWindow().getDecorView(), "立即支付");
        assertEquals("请选择支付方式", Ui.toast());
        assertTrue(Pay.orders(user).isEmpty());
        // The dialog shows the remaining pay time, counted down on the main looper.
        assertNotNull(Pay.find(dialog.getWindow().getDecorView(), "剩余支付时间："));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        // After 15 idle minutes on the main looper the countdown has run out and the dialog is
        // dismissed.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void memberAgreementOpensInTheBrowser() {
        Pay.newUser();
        open(0);
        area.tv_privacy.performClick();
        Intent intent = Host.nextStarted();
        // The member agreement opens in the common browser screen, titled by its extra.
        assertEquals(CommonBrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("会员用户协议", intent.getStringExtra("commonTitle"));
    }
}

/*
 * Drives buying product 201 from its detail page: setUp logs in, takes the game fragment from the
 * detail pager and waits for its buy label. choose opens the option sheet, picks a row and returns
 * the payment dialog. payWith then selects a payment row in that dialog and presses pay. Each test
 * checks the toasts, the requests LocalServer received and the user's payOrders, which orders
 * reads under the server data's lock.
 */
package com.lormedex.ydn.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.ui.fragment.GameGameFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalServer;

/** Buying a game account (exclusive, shared or CDK) from a PC game's detail page: the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BuyGameAccountTest {

    private JSONObject user;
    private GameGameFragment game;

    @Before
    public void setUp() {
        // The user object lives inside the server data, so later reads of its payOrders take the
        // same lock.
        user = Play.login();
        // Page 0 of the detail pager for product 201, type 1, is the fragment whose play button
        // starts a purchase.
        game = (GameGameFragment) Play.detail("201", 1).pagerAdapter.getItem(0);
        // No test clicks until the play button reads 立即购买 (buy now).
        Host.until(() -> "立即购买".contentEquals(game.tv_play_common.getText()));
    }

    @Test
    public void buySharedAccountCreatesAnUnpaidOrder() {
        // Index 0 is asserted in choose to be 独享 (exclusive), so index 1 is the next option, the
        // shared account named by the test.
        Dialog pay = choose(1);
        // the shared account needs its agreement
        pay.findViewById(R.id.tv_pay).performClick();
        // Pressing pay before ticking the agreement only raises a toast asking the user to read
        // and accept the sharing agreement.
        assertEquals("请先阅读并同意游戏共享协议", Ui.toast());
        // ll_choice3 ticks the agreement, so the next press of pay goes through.
        pay.findViewById(R.id.ll_choice3).performClick();
        // Payment row 0; the paytype the server receives is later checked against Constant.AliPay.
        payWith(pay, 0);
        // Waits for both the gamePay request and exactly one stored order before reading either.
        Host.until(() -> LocalServer.received(YdnApi.gamePay) != null && orders().size() == 1);
        // Half a second for the app to handle the reply before the toast and orderNo are checked.
        Host.pass(500);
        JSONObject order = orders().getJSONObject(0);
        assertEquals(201, order.getIntValue("product_id"));
        assertEquals(1, order.getIntValue("product_type"));
        assertFalse(order.getBooleanValue("paid"));
        assertEquals(Constant.AliPay, LocalServer.received(YdnApi.gamePay).params.getIntValue("paytype"));
        // the pay stand-in answers unpaid
        assertEquals("支付失败", Ui.toast());
        // The fragment keeps the order's out_trade_no, tying the page to the unpaid order.
        assertEquals(order.getString("out_trade_no"), game.orderNo);
    }

    @Test
    public void payWithDiamondsNeedsEnoughDiamonds() {
        Dialog pay = choose(0);
        // The two radio buttons are clicked in this order; the buyKu request later carries
        // product_type 2.
        pay.findViewById(R.id.rb_choice1).performClick();
        pay.findViewById(R.id.rb_choice2).performClick();
        RecyclerView types = pay.findViewById(R.id.rv_pay);
        // Uses the last row of the payment list, the diamond payment the test name refers to.
        payWith(pay, types.getAdapter().getItemCount() - 1);
        Host.until(() -> "钻石余额不足".equals(Ui.toast()));
        assertEquals(2, LocalServer.received(YdnApi.buyKu).params.getIntValue("product_type"));
        // A refused diamond payment leaves no order in the server data.
        assertTrue(orders().isEmpty());
    }

    /** Opens the purchase sheet, picks the option at the index, buys: the payment dialog with its price. */
    private Dialog choose(int index) {
        game.rl_play_common.performClick();
        Dialog sheet = Play.dialogWith(R.id.rv_goods);
        RecyclerView options = sheet.findViewById(R.id.rv_goods);
        // The sheet holds three options, and their rows exist only after the goods have loaded.
        Host.until(() -> options.getChildCount() == 3);
        assertEquals("独享", ((TextView) options.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        options.getChildAt(index).findViewById(R.id.rl_item).performClick();
        // substring(1) drops the row price's first character, so the remainder can be found in the
        // sheet total and in the payment dialog.
        String price = ((TextView) options.getChildAt(index).findViewById(R.id.tv_price)).getText().toString().substring(1);
        // Gives the sheet time to update its total for the selected row.
        Host.pass(200);
        assertTrue(((TextView) sheet.findViewById(R.id.tv_price)).getText().toString().contains(price));
        sheet.findViewById(R.id.tv_buy).performClick();
        Dialog pay = Play.dialogWith(R.id.tv_pay);
        assertTrue(Host.screen(pay.getWindow().getDecorView()).contains(price));
        return pay;
    }

    /**
     * type is an adapter position, not a child index, so the row is scrolled into view and looked
     * up through its view holder, which stays null until that row is laid out.
     */
    private void payWith(Dialog pay, int type) {
        RecyclerView types = pay.findViewById(R.id.rv_pay);
        types.scrollToPosition(type);
        Host.until(() -> types.findViewHolderForAdapterPosition(type) != null);
        types.findViewHolderForAdapterPosition(type).itemView.findViewById(R.id.rl_item).performClick();
        // Lets the selection settle before pay is pressed.
        Host.pass(200);
        pay.findViewById(R.id.tv_pay).performClick();
    }

    /**
     * Returns an empty array when the user has no payOrders yet, so callers can use size and
     * isEmpty without a null check.
     */
    private JSONArray orders() {
        synchronized (LocalServer.data()) {
            JSONArray orders = user.getJSONArray("payOrders");
            return orders == null ? new JSONArray() : orders;
        }
    }
}

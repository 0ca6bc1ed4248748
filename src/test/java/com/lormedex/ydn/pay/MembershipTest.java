/*
 * Drives five purchase screens through the app's own views against the local server: the BOSS
 * membership from the home tab, the big membership from the store tab, the high-config area hosted
 * in the VIP center, the old member center and the account purchase. Each test signs in a fresh
 * user with Pay.newUser, taps through to the pay dialog with Pay.pay, then reads the last order
 * the server stored for that user and checks its kind, price and that it is still unpaid. Screens
 * are opened with Pay.next, which starts the activity the app last asked for, so the tap that asks
 * for it must come first. Host.pass and Host.until give the server's answers time to reach the
 * screen before each check.
 */
package com.lormedex.ydn.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.AccountBuyActivity;
import com.lormedex.ydn.ui.activity.BigMemberActivity;
import com.lormedex.ydn.ui.activity.BigMemberSearchActivity;
import com.lormedex.ydn.ui.activity.BossCenterActivity;
import com.lormedex.ydn.ui.activity.MemberCenterActivity;
import com.lormedex.ydn.ui.activity.PaySuccessActivity;
import com.lormedex.ydn.ui.activity.VipCenterActivity;
import com.lormedex.ydn.ui.fragment.AreaLightFragment;
import com.lormedex.ydn.ui.fragment.BigMemberFragment;
import com.lormedex.ydn.ui.fragment.HHomeFragment;
import com.lormedex.ydn.ui.fragment.StoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The BOSS membership, the big membership, the high-config area, the old member center and the account purchase. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    /** The fragment of the type anywhere under the fragment manager, or null. */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Searches depth first: each fragment of this manager is checked, then the fragments under
        // its child manager, before the loop moves on to the next sibling.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Only added fragments are searched below; a fragment that is not added is skipped,
            // and the search goes on with its siblings.
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        // A miss at every depth gives null; the callers use the result at once, so a missing
        // fragment fails the test with a NullPointerException.
        return null;
    }

    /**
     * Fills the four fields of the address dialog now showing and confirms it; only the phone
     * varies, so a caller can choose a number that passes or fails the form's phone check.
     */
    private static void address(Dialog form, String phone) {
        ((TextView) form.findViewById(R.id.et_name)).setText("李四");
        ((TextView) form.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) form.findViewById(R.id.et_address)).setText("广东省深圳市");
        ((TextView) form.findViewById(R.id.et_detail)).setText("南山区科技园2号");
        form.findViewById(R.id.tv_confirm).performClick();
        // The address is saved through the server, so the caller waits here and then awaits the
        // confirmation toast.
        Host.pass(1000);
    }

    @Test
    public void bossMembershipFromHomeNeedsAnAddressAndStaysUnpaid() {
        JSONObject user = Pay.newUser();
        MainActivity main = Host.start(MainActivity.class);
        Host.pass(1000);
        // The home tab's VIP game row leads to the BOSS center; the nested search finds the home
        // fragment at whatever depth the main screen holds it.
        find(main.getSupportFragmentManager(), HHomeFragment.class).rl_vip_game.performClick();
        BossCenterActivity boss = Pay.next(BossCenterActivity.class);
        Host.pass(1000);
        // A new user has no BOSS membership, so the page shows the not-yet-opened line and the
        // price 199.0.
        assertEquals("会员中心", boss.titlebar.titleView.getText().toString());
        assertEquals("尚未开通BOSS会员", boss.tv_sub_info.getText().toString());
        assertEquals("199.0", boss.tv_price.getText().toString());

        // With no address on the server the button stops at the fill-address toast and opens the
        // address dialog that address() fills next.
        boss.tv_button.performClick();
        assertEquals("请填写地址", Ui.toast());
        address(Pay.dialog(), "13912345678");
        // The confirmation toast follows the server's answer, so it is awaited rather than read at
        // once.
        Pay.awaitToast("已更改地址");
        ((RadioButton) Pay.find(boss.radioGroup, "手机")).setChecked(true);

        boss.tv_button.performClick();
        // Picks Alipay in the pay dialog and taps pay; the order is created on the server before
        // the app tries to pay.
        Pay.pay("支付宝");
        JSONObject order = Pay.lastOrder(user);
        assertEquals("boss", order.getString("kind"));
        // The gift chosen with the radio button is recorded on the order as present.
        assertEquals("手机", order.getString("present"));
        assertEquals(199.0, order.getDoubleValue("price"), 0);
        assertFalse(order.getBooleanValue("paid"));
        // No pay app answers here, so the app reports failure and the order stays unpaid.
        assertEquals("支付失败", Ui.toast());

        // the test plays the billing service: once the order is paid there, the app shows success
        Pay.paidOnServer(order);
        // Calling the callback directly plays the pay SDK's success; it must come after
        // paidOnServer, because a success reported while the server holds the order unpaid is
        // refused.
        PayUtils.getInstance().payCallback.success(PayUtils.AliPayment);
        Pay.awaitToast("支付成功");
        // Success opens the pay-success screen; Pay.next fails if the app asked for any other
        // screen.
        Pay.next(PaySuccessActivity.class);
    }

    @Test
    public void bigMembershipFromTheStoreTabForAChosenGame() {
        JSONObject user = Pay.newUser();
        MainActivity main = Host.start(MainActivity.class);
        // The second navigation item opens the store; the third page of its pager (index 2) holds
        // the big-member fragment, found once the pager has settled.
        main.mNavigationView.getChildAt(1).performClick();
        Host.pass(500);
        StoreFragment store = find(main.getSupportFragmentManager(), StoreFragment.class);
        store.view_pager.setCurrentItem(2);
        Host.pass(1000);
        find(main.getSupportFragmentManager(), BigMemberFragment.class).rl_open_vip.performClick();
        BigMemberActivity big = Pay.next(BigMemberActivity.class);
        Host.pass(1000);
        assertEquals("尚未开通大会员", big.tv_sub.getText().toString());
        assertEquals("永久大会员", big.tv_member_type.getText().toString());
        // The agreement line opens a page whose title extra names the member agreement.
        Pay.tap(big.getWindow().getDecorView(), "开通前请阅读《会员用户协议》");
        assertEquals("会员用户协议", Host.nextStarted().getStringExtra("commonTitle"));

        // no game yet: the button opens the game search; the chosen game comes back
        big.tv_button.performClick();
        BigMemberSearchActivity search = Pay.next(BigMemberSearchActivity.class);
        // The search results load from the server, so the test waits until the game's row is on
        // screen before tapping it.
        Host.until(() -> Pay.find(search.recycleview, "机甲风暴") != null);
        Pay.tap(search.recycleview, "机甲风暴");
        // The title bar's right view confirms the choice, and the big-member screen then shows the
        // chosen game.
        search.titlebar.rightView.performClick();
        Host.pass(300);
        assertEquals("机甲风暴", big.tv_game_name.getText().toString());

        Pay.tap(big.rv_item, "30天大会员");
        big.tv_button.performClick();
        Pay.pay("支付宝");
        JSONObject order = Pay.lastOrder(user);
        assertEquals("bigMember", order.getString("kind"));
        // The product_id 202 matches the one the gift-game order in the VIP center carries after
        // the same game is picked.
        assertEquals(202, order.getIntValue("product_id"));
        assertEquals(30.0, order.getDoubleValue("price"), 0);
        assertFalse(order.getBooleanValue("paid"));
        assertEquals("支付失败", Ui.toast());
    }

    /** The high-config area's page, in the VIP center. */
    private static AreaLightFragment highConfigArea() {
        // the VIP center builds this page for any category but 1; this build's categories hold only 1
        VipCenterActivity.start(RuntimeEnvironment.getApplication(), 0, -1);
        // Pay.next starts the VIP center the app asked for; the high-config fragment is then added
        // over its content by hand.
        VipCenterActivity vip = Pay.next(VipCenterActivity.class);
        AreaLightFragment light = new AreaLightFragment();
        Bundle bundle = new Bundle();
        // The arguments repeat the position 0 and the from-where value -1 that were passed to
        // start.
        bundle.putInt("currentPos", 0);
        bundle.putInt("fromWhereValue", -1);
        light.setArguments(bundle);
        // commitNow adds the fragment at once, so its views exist when it is returned; a plain
        // commit would only run when the looper does.
        vip.getSupportFragmentManager().beginTransaction().add(android.R.id.content, light).commitNow();
        return light;
    }

    @Test
    public void highConfigAreaBuysItsPlanWhenItsCategoryIsShown() {
        JSONObject user = Pay.newUser();
        AreaLightFragment light = highConfigArea();
        // The plans load from the server; 1500 ms lets the first list fill before it is searched.
        Host.pass(1500);
        assertTrue(Pay.find(light.rv_item1, "高配月卡") != null);

        light.tv_button.performClick();
        Pay.pay("支付宝");
        JSONObject order = Pay.lastOrder(user);
        assertEquals("高配月卡", order.getString("title"));
        assertEquals(98.0, order.getDoubleValue("price"), 0);
        assertFalse(order.getBooleanValue("paid"));
        // The fragment keeps the trade number the server gave, which must match the stored order's
        // out_trade_no.
        assertEquals(order.getString("out_trade_no"), light.orderNo);
        assertEquals("支付失败", Ui.toast());
    }

    @Test
    public void highConfigAreaBuyBeforeThePlansLoadDoesNothing() {
        JSONObject user = Pay.newUser();
        AreaLightFragment light = highConfigArea();
        // the plans have not loaded yet: the tap does nothing
        light.tv_button.performClick();
        Host.pass(1500);
        // The latest dialog being null means no dialog was shown at all during this test: neither
        // a pay dialog nor any other.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(Pay.orders(user).isEmpty());
    }

    @Test
    public void oldMemberCenterBuysAMembershipWithWeChat() {
        JSONObject user = Pay.newUser();
        // Opens the old member center on tab 0 with the main-member callback constant; Pay.next
        // then starts it.
        MemberCenterActivity.launch(RuntimeEnvironment.getApplication(), 0, Constant.MainMemberCallback);
        MemberCenterActivity center = Pay.next(MemberCenterActivity.class);
        Host.pass(1500);
        assertTrue(Pay.find(center.rv_item1, "月卡会员") != null);

        // No plan is tapped, so the button buys the plan selected when the screen loads, which the
        // server records as buy_id 1.
        center.tv_button.performClick();
        Pay.pay("微信支付");
        JSONObject order = Pay.lastOrder(user);
        assertEquals("member", order.getString("kind"));
        assertEquals(1, order.getIntValue("buy_id"));
        assertEquals(order.getString("out_trade_no"), center.orderNo);
        assertFalse(order.getBooleanValue("paid"));
        assertEquals("支付失败", Ui.toast());
    }

    @Test
    public void accountPurchaseNeedsTheAgreementsThenStaysUnpaid() {
        JSONObject user = Pay.newUser();
        // The extras as the activity reads them: product_id and is_buy as longs, price as a
        // double, shown as "¥ 12.9".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountBuyActivity.class);
        intent.putExtra("product_id", 204L);
        intent.putExtra("coverImage", "");
        intent.putExtra("product_type", 2);
        intent.putExtra("platform", 1);
        intent.putExtra("is_buy", 0L);
        intent.putExtra("price", 12.9);
        AccountBuyActivity buy = Host.start(AccountBuyActivity.class, intent);
        Host.pass(300);
        assertEquals("¥ 12.9", buy.tv_price.getText().toString());
        // With these extras the ll3 row stays hidden.
        assertEquals(View.GONE, buy.ll3.getVisibility());

        // Checks run in order: both agreement choices first, then the pay method; each tap before
        // the next choice stops at its toast.
        buy.tv_pay.performClick();
        assertEquals("请先阅读并同意游戏代充值协议", Ui.toast());
        buy.ll_choice1.performClick();
        buy.ll_choice2.performClick();
        buy.tv_pay.performClick();
        assertEquals("请选择支付方式", Ui.toast());
        Pay.tap(buy.rv_pay, "支付宝");
        buy.tv_pay.performClick();
        Host.pass(1500);

        JSONObject order = Pay.lastOrder(user);
        assertEquals("game", order.getString("kind"));
        assertEquals(204, order.getIntValue("product_id"));
        assertEquals(order.getString("out_trade_no"), buy.orderNo);
        assertFalse(order.getBooleanValue("paid"));
        // The failure toast joins the Alipay failure with its cause, the app not being installed.
        assertEquals("支付宝支付失败未安装支付宝", Ui.toast());

        // the 15-minute pay window closes the screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        // Idling the main looper for 15 minutes runs the pay window's countdown to its end, which
        // finishes the screen.
        assertTrue(buy.isFinishing());
    }
}

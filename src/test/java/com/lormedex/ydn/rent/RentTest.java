/*
 * Covers rent-a-PC from the home and Mine tabs against the local server, with every test running
 * as the account signed in by the @Before method. Helpers reach each screen the way a user does:
 * they open MainActivity, tap a tab or entry by its text through Find, and open the started intent
 * with Host.start. root() gives the activity's decor view, so Find searches the whole window.
 * Tests check both the screen and what the server recorded, through LocalServer.received for the
 * requests an API got and LocalServer.data() for stored orders and listings.
 */
package com.lormedex.ydn.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyConfig;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.order.Find;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;
import com.lormedex.ydn.ui.activity.LeaseOrderActivity;
import com.lormedex.ydn.ui.activity.RentComputerActivity;
import com.lormedex.ydn.ui.activity.RentComputerListActivity;
import com.lormedex.ydn.ui.activity.RentComputerWantActivity;
import com.lormedex.ydn.ui.activity.RentOrderDetailActivity;
import com.lormedex.ydn.ui.activity.RentSureOrderActivity;
import com.lormedex.ydn.ui.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import localserver.LocalServer;
import localserver.Req;

/** Rent-a-PC: the rental list, renting (unpaid), rent orders and their sign-in, the user's own listings. */
@RunWith(RobolectricTestRunner.class)
public class RentTest {

    private String token;

    @Before
    public void signIn() {
        Host.login("13800138000");
        // The token is read from the HTTP config's headers, the same place the sign-in test reads
        // the new one.
        token = EasyConfig.getInstance().getHeaders().get("AccessToken");
    }

    @Test
    public void rentalListFiltersAndSorts() {
        RentComputerListActivity list = openRentList();
        assertNotNull(Find.text(root(list), "i7-12700 RTX3060 电竞主机"));

        list.ll_lower.performClick();
        // The sort popup needs a moment to show before its option is tapped.
        Host.pass(300);
        Find.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "价格降序");
        // Choosing descending price sends sort_str=price_desc, and the list's first row becomes
        // the most expensive machine.
        Host.until(() -> "price_desc".equals(LocalServer.received(YdnApi.getRentList).param("sort_str")));
        Host.until(() -> "RTX4090 旗舰主机".equals(((TextView) list.rv_item.getChildAt(0).findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("价格降序", list.tv_lower.getText().toString());

        list.ll_funnel.performClick();
        Host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Picking monthly rent makes the filter send type 3 together with the minimum price of
        // 700.
        Find.click(filter, "月租");
        ((EditText) filter.findViewById(R.id.et_filter_price_min)).setText("700");
        filter.findViewById(R.id.tv_confirm).performClick();
        Host.until(() -> "3".equals(LocalServer.received(YdnApi.getRentList).param("type")));
        Host.until(() -> Find.text(root(list), "¥1800.00 / 月") != null);
        // Only one machine matches the monthly filter.
        assertEquals(1, list.adapter.getCount());
    }

    /** The order screen of the RTX3060 machine, its day rent picked. */
    private static RentSureOrderActivity dayRent() {
        RentComputerListActivity list = openRentList();
        View row = Find.text(root(list), "i7-12700 RTX3060 电竞主机");
        // The rent button is looked up inside the row's parent, so the button of that machine is
        // the one tapped.
        Find.click((View) row.getParent(), "租用");
        RentSureOrderActivity sure = (RentSureOrderActivity) Host.start(Find.started(RentSureOrderActivity.class));
        // The rent options load after the screen opens, so the day-rent option is awaited before
        // it is tapped.
        Host.until(() -> Find.text(root(sure), "日租：30.00元") != null);
        Find.click(root(sure), "日租：30.00元");
        return sure;
    }

    @Test
    public void rentPicksSpecAndDurationAndStaysUnpaid() {
        RentSureOrderActivity sure = dayRent();
        // The plus button raises the duration from 1 to 2 days: 2 × 30.00 = 60.0.
        sure.tv_add.performClick();
        assertEquals("实付：60.0元", sure.tv_money.getText().toString());
        sure.tv_use.performClick();
        Host.pass(300);
        View pay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Find.click(pay, "支付宝支付");
        // The dialog's confirm view is found by its raw resource id.
        pay.findViewById(2131232016).performClick();
        Host.until(() -> LocalServer.received(YdnApi.rentPay) != null);
        // The wait after the request lets its answer be handled before the server data is read.
        Host.pass(1000);

        Req paid = LocalServer.received(YdnApi.rentPay);
        // The day-rent choice is sent as type 2, and num carries the two days.
        assertEquals("2", paid.param("type"));
        assertEquals("2", paid.param("num"));
        JSONObject order = LocalServer.data().object("rentOrders").getJSONObject(sure.orderNo);
        assertEquals("60.00", order.getString("pay_money"));
        // The order is stored with the sum to pay but status 0, since nothing paid it.
        assertEquals(0, order.getIntValue("status"));
        // Every started intent is drained, and none may open the order detail for this unpaid
        // order.
        for (Intent next = Host.nextStarted(); next != null; next = Host.nextStarted()) {
            assertFalse(next.toString(), next.getComponent().getClassName().equals(RentOrderDetailActivity.class.getName()));
        }
    }

    @Test
    public void aZeroOrALetterInTheDurationGoesBackToOne() {
        RentSureOrderActivity sure = dayRent();
        // the box falls back to 1 and the price to one day's
        sure.et_num.setText("0");
        assertEquals("1", sure.et_num.getText().toString());
        assertEquals("实付：30.0元", sure.tv_money.getText().toString());
        // A letter in the number is rejected the same way as zero.
        sure.et_num.setText("1a");
        assertEquals("1", sure.et_num.getText().toString());
        assertEquals("实付：30.0元", sure.tv_money.getText().toString());
    }

    @Test
    public void leaseOrdersByStatus() {
        LeaseOrderActivity orders = openLeaseOrders();
        Find.click(root(orders), "进行中");
        // Each tab lists only orders of its own status.
        Host.until(() -> Find.text(page(orders), "订单状态：进行中") != null);
        assertNull(Find.text(page(orders), "订单状态：已完成"));
        Find.click(root(orders), "已完成");
        Host.until(() -> Find.text(page(orders), "订单状态：已完成") != null);
        assertNull(Find.text(page(orders), "订单状态：进行中"));
        // The completed tab's request sends type 2.
        assertEquals(2, LocalServer.received(YdnApi.rentOrderList).params.getIntValue("type"));
    }

    @Test
    public void rentOrderDetailSupportAndOneTapSignIn() {
        LeaseOrderActivity orders = openLeaseOrders();
        Find.click(root(orders), "进行中");
        Host.until(() -> Find.text(root(orders), "i9 工作站") != null);
        Find.click(root(orders), "i9 工作站");
        RentOrderDetailActivity detail = (RentOrderDetailActivity) Host.start(Find.started(RentOrderDetailActivity.class));
        // The detail fields fill in once the order loads, so the order number is awaited.
        Host.until(() -> "R20240310001".equals(detail.tv_order_id.getText().toString()));
        assertEquals("¥1500.00元", detail.tv_real_pay_money.getText().toString());
        assertEquals("30天", detail.tv_rent_time.getText().toString());

        detail.tv_connect.performClick();
        String url = Find.started(CommonBrowserActivity.class).getStringExtra("commonUrl");
        // The support page URL carries the current access token.
        assertTrue(url, url.contains("kefu.html?token=" + token));

        detail.tv_button.performClick();
        Find.started(MainActivity.class);
        String account = EasyConfig.getInstance().getHeaders().get("AccessToken");
        // One-tap sign-in restarts MainActivity, and the app's token now belongs to another
        // account, the one the order lends.
        assertEquals("13700137000", LocalServer.data().userByToken(account).getString("phone"));
    }

    @Test
    public void signInRefusedForAnUnpaidOrder() {
        // Opened directly by order number; this order is unpaid.
        RentOrderDetailActivity.start(RuntimeEnvironment.getApplication(), "R20240315001");
        RentOrderDetailActivity detail = (RentOrderDetailActivity) Host.start(Host.nextStarted());
        Host.until(() -> "R20240315001".equals(detail.tv_order_id.getText().toString()));
        detail.tv_button.performClick();
        Host.until(() -> "订单未支付".equals(Ui.toast()));
        // The refused sign-in leaves the original token in place.
        assertEquals(token, EasyConfig.getInstance().getHeaders().get("AccessToken"));
    }

    @Test
    public void myPcsForRent() {
        RentComputerWantActivity want = openMyPcs();
        // Each listing shows its state in the row's button: rented, or under review, marked with
        // an asterisk.
        assertEquals("已出租", status(want, "出租中主机"));
        assertEquals("*审核中", status(want, "旧主机"));
    }

    @Test
    public void publishAListing() {
        RentComputerWantActivity want = openMyPcs();
        want.iv_add.performClick();
        RentComputerActivity form = (RentComputerActivity) Host.start(Find.started(RentComputerActivity.class));
        assertEquals("立即发布", form.tv_button.getText().toString());
        // The form's goods data must load before the form is filled and saved.
        Host.until(() -> form.goods != null);
        form.et_content.setText("新装主机 RTX4070");
        // Only the day price is set, which is the middle of the three price slots.
        form.et_days.setText("25");
        form.tv_button.performClick();
        Host.until(form::isFinishing);
        assertEquals("发布成功，请等待审核", Ui.toast());

        JSONObject published = null;
        // The new listing is found by its title among all stored listings.
        for (Object item : LocalServer.data().object("rentGoods").values()) {
            if ("新装主机 RTX4070".equals(((JSONObject) item).getString("title"))) {
                published = (JSONObject) item;
            }
        }
        assertEquals("13800138000", published.getString("owner"));
        assertEquals(0, published.getIntValue("status"));
        // Unset prices are stored as empty strings, and the day price is stored with two decimals
        // as 25.00.
        assertEquals("[\"\",\"25.00\",\"\"]", published.getJSONArray("prices").toJSONString());
    }

    @Test
    public void publishNeedsATitleAndAPrice() {
        // An empty id opens the form for a new listing.
        RentComputerActivity.start(RuntimeEnvironment.getApplication(), "");
        RentComputerActivity form = (RentComputerActivity) Host.start(Host.nextStarted());
        Host.until(() -> form.goods != null);
        form.tv_button.performClick();
        Host.pass(100);
        // Validation runs in order: the title is checked first, then that at least one rental
        // price is set.
        assertEquals("写标题吸引更多人看哦", Ui.toast());
        form.et_content.setText("新主机");
        form.tv_button.performClick();
        Host.pass(100);
        assertEquals("至少输入一个起租时长的出租价格", Ui.toast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void editAListing() {
        RentComputerActivity form = openListing("备用主机");
        assertEquals("保存", form.tv_button.getText().toString());
        // Editing loads the stored prices, so the monthly price is awaited before the day price is
        // changed.
        Host.until(() -> "300.00".equals(form.et_month.getText().toString()));
        form.et_days.setText("12");
        form.tv_button.performClick();
        Host.until(form::isFinishing);
        assertEquals("修改成功，请等待审核", Ui.toast());
        // Only the day slot changes; the monthly 300.00 is kept and the first slot stays empty.
        assertEquals("[\"\",\"12.00\",\"300.00\"]", LocalServer.data().object("rentGoods").getJSONObject("7").getJSONArray("prices").toJSONString());
    }

    @Test
    public void cancelAListing() {
        RentComputerActivity form = openListing("我的游戏主机");
        assertEquals("取消出租", form.titlebar.rightView.getText().toString());
        form.titlebar.rightView.performClick();
        // Cancelling asks for confirmation in a dialog first.
        Find.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Host.until(form::isFinishing);
        assertEquals("已取消出租", Ui.toast());
        // The delete request names listing 5, and the listing is removed from the stored data.
        assertEquals("5", LocalServer.received(YdnApi.delRent).param("id"));
        assertNull(LocalServer.data().object("rentGoods").get("5"));
    }

    @Test
    public void cancelRefusedWhileRented() {
        RentComputerActivity.start(RuntimeEnvironment.getApplication(), "8");
        RentComputerActivity form = (RentComputerActivity) Host.start(Host.nextStarted());
        Host.until(() -> "出租中主机".equals(form.et_content.getText().toString()));
        form.titlebar.rightView.performClick();
        Find.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // A rented listing cannot be cancelled: the server refuses, the form stays open and the
        // listing is kept.
        Host.until(() -> "电脑出租中，无法取消".equals(Ui.toast()));
        assertFalse(form.isFinishing());
        assertNotNull(LocalServer.data().object("rentGoods").get("8"));
    }

    /** The home tab's 云电脑 page, then its rent-a-PC entry. */
    private static RentComputerListActivity openRentList() {
        MainActivity main = (MainActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The passes let the main screen and then the 云电脑 page settle before their views are
        // tapped.
        Host.pass(500);
        Find.click(root(main), "云电脑");
        Host.pass(500);
        root(main).findViewById(R.id.iv_rent_computer).performClick();
        RentComputerListActivity list = (RentComputerListActivity) Host.start(Find.started(RentComputerListActivity.class));
        Host.until(() -> list.adapter.getCount() > 0);
        return list;
    }

    /** The Mine tab's grid, then 租赁订单. */
    private static LeaseOrderActivity openLeaseOrders() {
        MainActivity main = (MainActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("fragmentClass", MineFragment.class));
        Host.pass(500);
        Find.click(root(main), "租赁订单");
        LeaseOrderActivity orders = (LeaseOrderActivity) Host.start(Find.started(LeaseOrderActivity.class));
        Host.pass(500);
        return orders;
    }

    /** The rental list's 我要出租. */
    private static RentComputerWantActivity openMyPcs() {
        RentComputerListActivity list = openRentList();
        Find.click(root(list), "我要出租");
        RentComputerWantActivity want = (RentComputerWantActivity) Host.start(Find.started(RentComputerWantActivity.class));
        Host.until(() -> want.adapter.getCount() > 0);
        return want;
    }

    /** A row of my PCs, tapped. */
    private static RentComputerActivity openListing(String title) {
        RentComputerWantActivity want = openMyPcs();
        // The list is scrolled to the title first, so its row is on screen to be tapped.
        Find.scrollTo(want.rv_item, title);
        Find.click(root(want), title);
        RentComputerActivity form = (RentComputerActivity) Host.start(Find.started(RentComputerActivity.class));
        // The form fills from the stored listing, and the title shows once it has loaded.
        Host.until(() -> title.equals(form.et_content.getText().toString()));
        return form;
    }

    private static String status(RentComputerWantActivity want, String title) {
        // The state label is the tv_btn of the row that holds the title.
        View row = (View) Find.scrollTo(want.rv_item, title).getParent();
        return ((TextView) row.findViewById(R.id.tv_btn)).getText().toString();
    }

    /** The shown page of the lease orders. */
    private static View page(LeaseOrderActivity orders) {
        // The fragment of the currently selected page, whose view holds its orders.
        return orders.pagerAdapter.getItem(orders.view_pager.getCurrentItem()).getView();
    }

    private static View root(Activity activity) {
        // The decor view covers the activity's whole window, fragments included.
        return activity.getWindow().getDecorView();
    }
}

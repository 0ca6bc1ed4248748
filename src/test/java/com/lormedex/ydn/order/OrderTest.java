/*
 * Exercises the order screens against the local server. Each test signs in, opens MainActivity on
 * the Mine tab, taps the orders entry and works OrderActivity's tabs, rows and dialogs by their
 * shown text through Find. showPage and openComplaint build on openOrders. The rights-protection
 * form is driven down to a filed case, whose stored fields are read back from the server's
 * myOrders data through order().
 */
package com.lormedex.ydn.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;
import com.lormedex.ydn.ui.activity.OrderActivity;
import com.lormedex.ydn.ui.activity.RightsProtectionActivity;
import com.lormedex.ydn.ui.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

import localserver.LocalServer;

/** My orders by type, an order's account, rights-protection cases: listed, cancelled, filed with photos. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void signIn() {
        // Each test starts signed in as this phone; the order titles and order numbers asserted
        // below are expected in its server data.
        Host.login("13800138000");
    }

    @Test
    public void myOrdersListByType() {
        OrderActivity orders = openOrders();
        String shown = Host.screen(orders);
        // All four type tabs must show, and the first page lists a shared order.
        assertTrue(shown, shown.contains("共享") && shown.contains("独享") && shown.contains("CDK") && shown.contains("维权"));
        assertTrue(shown, shown.contains("星海远征 豪华版"));

        Find.click(root(orders), "CDK");
        Host.until(() -> Find.text(root(orders), "荒野求生") != null);
        // Choosing the CDK tab sends myOrder with product_type 3; that page lists CDK orders and
        // not the shared one.
        assertEquals(3, LocalServer.received(YdnApi.myOrder).params.getIntValue("product_type"));
        assertNotNull(Find.text(root(orders), "龙之谷地 年度版"));
        assertNull(Find.text(root(orders), "星海远征 豪华版"));
    }

    @Test
    public void orderDetailShowsTheAccount() {
        // An exclusive order with an account: tapping it opens a dialog whose text holds its
        // account name, password and mail.
        OrderActivity orders = showPage(openOrders(), "独享", "机甲风暴");
        Find.click(root(orders), "机甲风暴");
        Host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String shown = Host.screen(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("mech_storm_0302") && shown.contains("Ms#20240302") && shown.contains("mech0302@mail.example.com"));
    }

    @Test
    public void orderWithoutAccountOpensTheOrderPage() {
        // An exclusive order without an account starts CommonBrowserActivity instead, with a
        // commonUrl naming the order number and a token parameter.
        OrderActivity orders = showPage(openOrders(), "独享", "王国守卫");
        Find.click(root(orders), "王国守卫");
        String url = Find.started(CommonBrowserActivity.class).getStringExtra("commonUrl");
        assertTrue(url, url.contains("order.html?order=GG20240306001&token="));
    }

    @Test
    public void sharedOrderOpensItsGame() {
        OrderActivity orders = openOrders();
        Find.click(root(orders), "星海远征 豪华版");
        // Passes once CloudGameDetailActivity is started; any other started activity is passed by.
        Find.started(CloudGameDetailActivity.class);
    }

    @Test
    public void rightsCasesListAndCancel() {
        OrderActivity orders = showPage(openOrders(), "维权", "龙之谷地 年度版");
        // The cancel button is looked up only inside the title's parent, so the tap lands in this
        // order's row.
        Find.click((View) Find.text(root(orders), "龙之谷地 年度版").getParent(), "撤销维权");
        // Finds the row again after the tap and waits until it shows the cancelled status.
        Host.until(() -> Find.text((View) Find.text(root(orders), "龙之谷地 年度版").getParent(), "已取消") != null);
        assertEquals("GG20240304001", LocalServer.received(YdnApi.cancelArb).param("channel_order_no"));
        // The server records the cancelled case with arb status 4.
        assertEquals(4, order("GG20240304001").getJSONObject("arb").getIntValue("status"));
    }

    @Test
    public void complaintWithPhotoAndRefundType() throws Exception {
        RightsProtectionActivity form = openComplaint("荒野求生", "GG20240305001");
        form.et_cause.setText("激活码无法使用");
        form.et_des.setText("兑换时提示无效");

        // The photo: the add slot, the source dialog, the picker's result; compressed, then uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Child 0 of rv_photos is the add slot; its icon opens the source dialog.
        form.rv_photos.getChildAt(0).findViewById(R.id.icon).performClick();
        Host.pass(500);
        Find.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        // A large noisy JPEG, so the compression can be seen in the uploaded size.
        File photo = bigPhoto();
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(new Photo(photo.getPath(), "image/jpeg"));
        // Feeds the picker's result back to the form, as if the album returned this one photo
        // under EasyPhotos.RESULT_PHOTOS.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, picked));
        Host.until(() -> form.getValidPhotos().size() == 1);
        assertEquals("rights", LocalServer.received(YdnApi.uploadImage).param("tofrom"));
        // The uploaded bytes are fewer than the file's, so the app compressed the photo before
        // sending it.
        assertTrue(LocalServer.received(YdnApi.uploadImage).files.get("images").bytes.length < photo.length());

        // ll_type2 picks the second refund type, which the server stores as tktype 2.
        form.ll_type2.performClick();
        form.tv_commit.performClick();
        // Confirms the submit dialog; the form then finishes with the submitted toast.
        Find.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Host.until(form::isFinishing);
        assertEquals("维权申请已提交", Ui.toast());
        JSONObject arb = order("GG20240305001").getJSONObject("arb");
        // A filed case has status 1, against 4 for a cancelled one.
        assertEquals(1, arb.getIntValue("status"));
        assertEquals("激活码无法使用", arb.getString("reason"));
        assertEquals(2, arb.getIntValue("tktype"));
        // The case stores the same photo references the form holds after upload.
        assertEquals(form.getValidPhotos(), arb.getJSONArray("image").toJavaList(String.class));
    }

    @Test
    public void complaintNeedsAReason() {
        RightsProtectionActivity form = openComplaint("机甲风暴", "GG20240302001");
        // Only the description is filled; with no reason, the form toasts and no confirm dialog
        // shows.
        form.et_des.setText("兑换时提示无效");
        form.tv_commit.performClick();
        Host.pass(100);
        assertEquals("请输入维权原因", Ui.toast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog != null && dialog.isShowing());
    }

    /** The Mine tab's grid, then 我的订单. */
    private static OrderActivity openOrders() {
        MainActivity main = (MainActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("fragmentClass", MineFragment.class));
        Host.pass(500);
        Find.click(root(main), "我的订单");
        // Find.started drains started intents up to OrderActivity's, which Host.start then runs.
        OrderActivity orders = (OrderActivity) Host.start(Find.started(OrderActivity.class));
        // Waits for the rights tab label, then lets more time pass for the first page's list.
        Host.until(() -> Find.text(root(orders), "维权") != null);
        Host.pass(500);
        return orders;
    }

    /** The tab's page, scrolled to the row showing the text. */
    private static OrderActivity showPage(OrderActivity orders, String tab, String text) {
        Find.click(root(orders), tab);
        // Waits until the pager's current page has a view and its list has rows; the page is
        // reached through pagerAdapter at view_pager's current item.
        Host.until(() -> {
            View page = orders.pagerAdapter.getItem(orders.view_pager.getCurrentItem()).getView();
            return page != null && ((RecyclerView) page.findViewById(R.id.recycleview)).getAdapter().getItemCount() > 0;
        });
        View page = orders.pagerAdapter.getItem(orders.view_pager.getCurrentItem()).getView();
        Find.scrollTo(page.findViewById(R.id.recycleview), text);
        return orders;
    }

    /** 发起维权 on an order, from the rights tab. */
    private static RightsProtectionActivity openComplaint(String title, String orderId) {
        OrderActivity orders = showPage(openOrders(), "维权", title);
        // The button is searched only in the title's parent, tying the tap to that order's row.
        Find.click((View) Find.text(root(orders), title).getParent(), "发起维权");
        RightsProtectionActivity form = (RightsProtectionActivity) Host.start(Find.started(RightsProtectionActivity.class));
        // The form must show the expected order number, which catches a tap in the wrong row.
        assertEquals(orderId, form.tv_order_id.getText().toString());
        return form;
    }

    private static File bigPhoto() throws Exception {
        // 2400x1800 ARGB pixels of random colour: noise compresses poorly, so the JPEG at quality
        // 95 stays large, and seed 1 gives the same image each run.
        Bitmap bitmap = Bitmap.createBitmap(2400, 1800, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        int[] pixels = new int[2400 * 1800];
        for (int i = 0; i < pixels.length; i++) {
            // 0xff000000 sets full alpha; nextInt(0xffffff) gives the colour part, from 0 up to
            // 0xfffffe.
            pixels[i] = 0xff000000 | random.nextInt(0xffffff);
        }
        bitmap.setPixels(pixels, 0, 2400, 0, 0, 2400, 1800);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    private static JSONObject order(String id) {
        // Reads the server's myOrders entry with this order_id, which reflects what the app's
        // requests changed.
        return LocalServer.data().find("myOrders", "order_id", id);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}

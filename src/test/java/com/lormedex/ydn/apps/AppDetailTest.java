/*
 * Tests the app detail screen against the local server's shipped data: what it shows, the
 * screenshot and recommendation links, download then install then open, collecting, and the login,
 * permission and missing-app cases. Each test runs Store.device() first and Store.leave() after.
 * Started screens are read with Host.nextStarted(), which takes the next requested intent off the
 * queue, so each click's intent is read before the next click.
 */
package com.lormedex.ydn.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.ui.activity.AppDetailActivity;
import com.lormedex.ydn.ui.activity.ImagePreviewActivity;
import com.lormedex.ydn.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import localserver.LocalServer;

/** App detail (AppDetailActivity, started with the appId its ~20 callers pass): screenshots, download, install, open, collect. */
@RunWith(RobolectricTestRunner.class)
public class AppDetailTest {

    @Before
    public void setUp() {
        Host.server();
        Store.device();
    }

    @After
    public void leave() {
        Store.leave();
    }

    /**
     * Starts AppDetailActivity with the appId as a long extra, then waits through Host.until, for
     * up to 30 s of real time. The wait ends when tv_button carries a tag, which the tests treat
     * as the detail having loaded, or when a toast appears, as happens for an unknown id.
     */
    static AppDetailActivity open(long appId) {
        AppDetailActivity detail = Host.start(AppDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppDetailActivity.class).putExtra("appId", appId));
        Host.until(() -> detail.tv_button.getTag() != null || Ui.toast() != null);
        return detail;
    }

    /**
     * Grants both storage permissions so the download passes its permission check; the no-storage
     * test leaves them out.
     */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Store.STORAGE_WRITE, Store.STORAGE_READ);
    }

    @Test
    public void detailShowsTheAppItsScreenshotsAndItsGroupsApps() {
        AppDetailActivity detail = open(501);
        assertEquals("云笔记", detail.tv_name.getText().toString());
        assertEquals("效率办公", detail.tv_name_sub.getText().toString());
        assertEquals("2.3.0", detail.tv_version.getText().toString());
        assertTrue(detail.tv_desc.getText().toString().contains("多端同步"));
        assertEquals("下载", detail.tv_button.getText().toString());
        Host.until(() -> Ui.text(detail.rv_recommend, "极速浏览器") != null);
        assertNotNull(Ui.text(detail.rv_recommend, "天气通"));

        // a screenshot opens the preview of all of them at the one tapped
        assertEquals(3, detail.imageAdapter.getItemCount());
        // Clicks the second screenshot, at adapter position 1, so the preview must open at
        // picIndex 1 with the full list of the app's image addresses.
        detail.rv_detail.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item).performClick();
        Intent preview = Host.nextStarted();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("picIndex", -1));
        assertEquals(detail.appInfo.getGame_img_addr(), preview.getStringArrayListExtra("picPreview"));

        // a recommended app opens its own detail
        Ui.tap(detail.rv_recommend, "天气通");
        assertEquals(502, Host.nextStarted().getLongExtra("appId", 0));
    }

    @Test
    public void downloadedApkGoesToTheInstallerThenTheInstalledAppOpens() throws Exception {
        Host.login("13800138000");
        grantStorage();
        AppDetailActivity detail = open(501);
        detail.tv_button.performClick();
        // The button turns from 下载 to 安装 once the download ends. The file must then be 512 * 1024
        // = 524288 bytes, and the server must have served the apk path.
        Host.until(() -> "安装".contentEquals(detail.tv_button.getText()));
        File apk = new File(Store.task("example.notes").getFilePath());
        assertEquals(512 * 1024, apk.length());
        assertNotNull(LocalServer.received("apps/example.notes.apk"));

        detail.tv_button.performClick();
        Intent install = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.lormedex.ydn.provider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading the content URI through the resolver must reach the same 524288 bytes, so the
        // installer gets the downloaded file through the app's provider, with read permission
        // granted.
        assertEquals(512 * 1024, RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData()).available());

        // Once the package is marked installed at the shown version 2.3.0, the button turns to 打开
        // and a click launches that package.
        Store.install("example.notes", "2.3.0");
        Host.until(() -> "打开".contentEquals(detail.tv_button.getText()));
        detail.tv_button.performClick();
        assertEquals("example.notes", Host.nextStarted().getComponent().getPackageName());
    }

    @Test
    public void recommendedAppDownloadsThroughThePermissionCheck() {
        Host.login("13800138000");
        grantStorage();
        AppDetailActivity detail = open(501);
        Ui.tap(detail.rv_recommend, "下载");
        Host.until(() -> Ui.text(detail.rv_recommend, "安装") != null);
        assertNotNull(Store.task("example.weather"));
        // Downloading the recommended row's app leaves this screen's own app, 501, at 下载.
        assertEquals("下载", detail.tv_button.getText().toString());
    }

    @Test
    public void withoutStorageAccessTheDownloadWaitsForIt() {
        Host.login("13800138000");
        AppDetailActivity detail = open(501);
        detail.tv_button.performClick();
        // Without permissions the click shows the request text instead of starting a download.
        // Host.screen also reads the latest showing dialog, so the text may appear in either one.
        Host.pass(300);
        assertTrue(Host.screen(detail).contains("下载得需要存储权限"));
        // the row buttons are checked by the permission aspect: it asks, and nothing starts unanswered
        Ui.tap(detail.rv_recommend, "下载");
        Host.pass(1000);
        assertTrue(Store.tasks().isEmpty());
    }

    @Test
    public void collectTogglesTheAppInTheUsersCollection() {
        JSONObject user = Host.login("13800138000");
        AppDetailActivity detail = open(502);
        detail.rl_collect.performClick();
        // The user object comes from the local server's data, so the server's change to its
        // collect array shows up here. App 502 is sent with game_type 2, and the reopened detail
        // reports is_follow 1.
        Host.until(() -> user.getJSONArray("collect") != null && !user.getJSONArray("collect").isEmpty());
        assertEquals(2, LocalServer.received(YdnApi.collect).params.getIntValue("game_type"));
        assertEquals("502", user.getJSONArray("collect").getJSONObject(0).getString("game_id"));
        assertEquals(1, open(502).appInfo.getIs_follow());

        detail.rl_collect.performClick();
        Host.until(() -> user.getJSONArray("collect").isEmpty());
    }

    @Test
    public void collectingAndDownloadingNeedALogin() {
        AppDetailActivity detail = open(501);
        detail.rl_collect.performClick();
        // Each click without a login asks for LoginActivity, read off the queue in turn, and no
        // collect request reaches the server.
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        Ui.tap(detail.rv_recommend, "下载");
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertNull(LocalServer.received(YdnApi.collect));
    }

    @Test
    public void appWithoutPackageOrUnknownAppSaysSo() {
        Host.login("13800138000");
        grantStorage();
        AppDetailActivity album = open(506);
        album.tv_button.performClick();
        assertEquals("下载地址不存在", Ui.toast());
        assertTrue(Store.tasks().isEmpty());

        // Clears the toasts recorded so far, so the wait inside open(999) and the assertion after
        // it depend on a new toast rather than on 下载地址不存在.
        ShadowToast.reset();
        open(999);
        assertEquals("应用不存在", Ui.toast());
    }
}

/*
 * Exercises the uninstall manager. Apps are downloaded from their detail pages and then marked
 * installed through Store.install, which registers them with the package manager, writes the pm
 * list and broadcasts the addition. The manager lists only downloads that are installed. Tests
 * choose one row or all rows, confirm in the dialog, and check the ACTION_DELETE intents.
 * Store.remove then plays the system's removal and broadcast so the list can be checked again.
 * Setup and teardown match the download manager tests.
 */
package com.lormedex.ydn.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.AppDetailActivity;
import com.lormedex.ydn.ui.activity.SplashActivity;
import com.lormedex.ydn.ui.activity.UninstallManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Uninstalling apps downloaded here (UninstallManagerActivity): choose one or all, the system's uninstaller, the list after a removal. */
@RunWith(RobolectricTestRunner.class)
public class UninstallTest {

    /**
     * The storage permissions are granted on top of the INTERNET permission that Store.device
     * grants.
     */
    @Before
    public void setUp() {
        Host.login("13800138000");
        Store.device();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Store.STORAGE_WRITE, Store.STORAGE_READ);
    }

    @After
    public void leave() {
        Store.leave();
    }

    /** Downloads the app from its detail page and installs it. */
    private static void downloadAndInstall(long appId, String packageName, String version) {
        // The test waits for COMPLETE before Store.install, so the manager sees a finished
        // download that is also installed.
        AppDetailActivity detail = AppDetailTest.open(appId);
        detail.tv_button.performClick();
        Host.until(() -> Store.task(packageName) != null && Store.task(packageName).getState() == DownloadEntity.STATE_COMPLETE);
        Store.install(packageName, version);
    }

    private static UninstallManagerActivity manager() {
        UninstallManagerActivity manager = Host.start(UninstallManagerActivity.class);
        // This pause gives the screen time to load its list before tests read adapter counts.
        Host.pass(300);
        return manager;
    }

    /**
     * The latest dialog's decor view is what Ui.tap and Ui.text search for the confirmation texts.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void chosenAppGoesToTheSystemUninstallerAndLeavesTheList() {
        downloadAndInstall(501, "example.notes", "2.3.0");
        downloadAndInstall(502, "example.weather", "1.4.2");
        UninstallManagerActivity manager = manager();
        assertEquals(2, manager.adapter.getCount());
        // Tapping a row chooses it, and the button then shows the chosen count, for example
        // "卸载（1）个".
        Ui.tap(manager.rv_app, "天气通");
        assertEquals("卸载（1）个", manager.tv_del.getText().toString());
        manager.tv_del.performClick();
        assertNotNull(Ui.text(dialog(), "确认卸载“天气通”吗？卸载后其所有的数据也将被删除。"));
        Ui.tap(dialog(), "立即卸载");
        // Confirming starts one ACTION_DELETE intent per chosen package, with a "package:" URI;
        // here one is expected and no other.
        Intent delete = Host.nextStarted();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:example.weather", delete.getDataString());
        assertNull(Host.nextStarted());

        // After the removal broadcast and a short pause, the list keeps only the notes app. The
        // button loses its count because the chosen app is gone.
        Store.remove("example.weather");
        Host.pass(300);
        assertEquals(1, manager.adapter.getCount());
        assertNotNull(Ui.text(manager.rv_app, "云笔记"));
        assertEquals("卸载", manager.tv_del.getText().toString());
    }

    @Test
    public void chooseAllUninstallsEveryApp() {
        downloadAndInstall(501, "example.notes", "2.3.0");
        downloadAndInstall(502, "example.weather", "1.4.2");
        UninstallManagerActivity manager = manager();
        // The title bar's right view toggles choose-all. Its text switches to "取消全选" and the
        // button counts both apps.
        manager.titlebar.rightView.performClick();
        assertEquals("取消全选", manager.titlebar.rightView.getText().toString());
        assertEquals("卸载（2）个", manager.tv_del.getText().toString());
        manager.tv_del.performClick();
        Ui.tap(dialog(), "立即卸载");
        // The two delete intents are compared as a set, so the order in which they start does not
        // matter.
        java.util.Set<String> deleted = new java.util.HashSet<>();
        deleted.add(Host.nextStarted().getDataString());
        deleted.add(Host.nextStarted().getDataString());
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("package:example.notes", "package:example.weather")), deleted);

        // A second tap deselects everything, which restores "全选" and the plain button text.
        manager.titlebar.rightView.performClick();
        assertEquals("全选", manager.titlebar.rightView.getText().toString());
        assertEquals("卸载", manager.tv_del.getText().toString());
    }

    @Test
    public void onlyInstalledDownloadsAreListedAndOneMustBeChosen() {
        // downloaded but not installed: nothing to uninstall
        AppDetailActivity detail = AppDetailTest.open(501);
        detail.tv_button.performClick();
        Host.until(() -> Store.task("example.notes") != null && Store.task("example.notes").getState() == DownloadEntity.STATE_COMPLETE);
        // A download that is complete but not installed gives an empty list, and the button then
        // shows "没有可卸载的App".
        UninstallManagerActivity empty = manager();
        assertEquals(0, empty.adapter.getCount());
        empty.tv_del.performClick();
        assertEquals("没有可卸载的App", Ui.toast());

        Store.install("example.notes", "2.3.0");
        UninstallManagerActivity manager = manager();
        assertEquals(1, manager.adapter.getCount());
        // With one installed app but none chosen, the button asks for a choice and no delete
        // intent may follow.
        manager.tv_del.performClick();
        assertEquals("请选择要卸载的APP", Ui.toast());
        assertTrue(Host.nextStarted() == null || !Intent.ACTION_DELETE.equals(Host.nextStarted().getAction()));

        // after a restart the app's start reads the installed apps again
        Constant.installPackageList = new ArrayList<>();
        // The privacy flag is set before SplashActivity starts. The test then waits for
        // Constant.installPackageList, cleared just above, to be filled again from the installed
        // apps.
        MMKVUtils.get().putBoolean("isAgreeYdnPrivacyProtocol", true);
        Host.start(SplashActivity.class);
        Host.until(() -> !Constant.installPackageList.isEmpty());
        assertEquals(1, manager().adapter.getCount());
    }
}

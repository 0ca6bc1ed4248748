/*
 * Drives the download manager screen in Robolectric against the local server. Each test starts
 * downloads from an app's detail page, or through CacheHelper for a copied link, then opens
 * DownloadManageActivity and acts on the row it finds by the app's display name. setUp logs in,
 * prepares the device and Aria through Store.device, and grants storage permissions. The two
 * @After methods end every download through Store.leave and lift the speed cap that two of the
 * tests set. A row's state is read from its button text, such as "安装" for a finished download or
 * "继续下载" for a paused one.
 */
package com.lormedex.ydn.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.entity.ClipboardEntity;
import com.lormedex.ydn.helper.CacheHelper;
import com.lormedex.ydn.ui.activity.AppDetailActivity;
import com.lormedex.ydn.ui.activity.DownloadManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import localserver.LocalServer;

import java.io.File;

/** The download manager (DownloadManageActivity): the tasks, pause and resume, delete, install. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManageTest {

    /**
     * Store.device grants only INTERNET, so the storage read and write permissions are granted
     * separately here, after Aria has been set up.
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

    /**
     * A cap of 0 lifts the limit of 8 that two tests set. Aria's config lasts as long as the JVM,
     * so without this reset later tests would inherit the slow network.
     */
    @After
    public void fullSpeed() {
        Aria.get(RuntimeEnvironment.getApplication()).getDownloadConfig().setMaxSpeed(0);
    }

    /** Starts the app's download from its detail page. */
    private static void download(long appId, String packageName) {
        // This waits only until the task exists, not until it completes; callers wait for the
        // state they need.
        AppDetailActivity detail = AppDetailTest.open(appId);
        detail.tv_button.performClick();
        Host.until(() -> Store.task(packageName) != null);
    }

    private static DownloadManageActivity manager() {
        return Host.start(DownloadManageActivity.class);
    }

    /** The row of the app's name. */
    private static View row(DownloadManageActivity manager, String name) {
        // The list may not have bound the row yet, so this waits for the name's text view to
        // appear. The row is that view's parent, which is where state and Ui.tap look for the
        // button.
        Host.until(() -> Ui.text(manager.recycleview, name) != null);
        return (View) Ui.text(manager.recycleview, name).getParent();
    }

    private static String state(DownloadManageActivity manager, String name) {
        // A row showing "安装" reports that text; any other row reports its tv_btn text. For
        // example, a paused row gives "继续下载".
        return Ui.text(row(manager, name), "安装") != null ? "安装" : ((android.widget.TextView) row(manager, name).findViewById(com.lormedex.ydn.R.id.tv_btn)).getText().toString();
    }

    @Test
    public void managerListsTheDownloadsAndSendsAFinishedOneToTheInstaller() {
        download(501, "example.notes");
        download(502, "example.weather");
        Host.until(() -> Store.task("example.notes").getState() == DownloadEntity.STATE_COMPLETE
                && Store.task("example.weather").getState() == DownloadEntity.STATE_COMPLETE);
        DownloadManageActivity manager = manager();
        // The header counts the tasks: two finished downloads give "（2）".
        assertEquals("正在安装（2）", manager.tv_num.getText().toString());
        assertEquals("安装", state(manager, "天气通"));
        Ui.tap(row(manager, "天气通"), "安装");
        // Tapping install starts an ACTION_VIEW intent for the downloaded file, which is named
        // after the app's display name, for example "天气通.apk".
        Intent install = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getData().getPath().endsWith("天气通.apk"));
    }

    @Test
    public void pausedDownloadResumesFromTheManager() {
        // a slow network (the download would take a minute): paused on the detail page once some of it has come
        Aria.get(RuntimeEnvironment.getApplication()).getDownloadConfig().setMaxSpeed(8);
        AppDetailActivity detail = AppDetailTest.open(501);
        detail.tv_button.performClick();
        // Waiting for progress above 0 means the pause comes after some bytes have arrived, so the
        // later resume is a partial one.
        Host.until(() -> "下载中".contentEquals(detail.tv_button.getText())
                && Store.progress("example.notes") > 0);
        detail.tv_button.performClick();
        // The test waits for Aria's threads to end so that the file holds everything already read
        // before the resume asks for the remainder.
        Host.until(() -> "继续下载".contentEquals(detail.tv_button.getText()) && Store.threadsEnded());
        assertEquals(DownloadEntity.STATE_STOP, Store.task("example.notes").getState());

        // The cap is lifted before resuming so the rest of the file arrives quickly.
        fullSpeed();
        DownloadManageActivity manager = manager();
        assertEquals("继续下载", state(manager, "云笔记"));
        assertNotNull(Ui.text(row(manager, "云笔记"), "已暂停"));
        Ui.tap(row(manager, "云笔记"), "继续下载");
        Host.until(() -> "安装".equals(state(manager, "云笔记")));
        // 512 × 1024 = 524288 bytes, the whole file on disk once the manager shows "安装".
        assertEquals(512 * 1024, new File(Store.task("example.notes").getFilePath()).length());
        // resumed where it stopped: the server was asked for the rest only
        assertTrue(!LocalServer.received("apps/example.notes.apk").header("Range").startsWith("bytes=0-"));
    }

    @Test
    public void deletedTaskGoesWithItsFile() {
        download(501, "example.notes");
        // Store.finished also waits for the loader's last look, so deleting the task cannot race
        // it.
        Host.until(() -> Store.finished(Store.task("example.notes")));
        File apk = new File(Store.task("example.notes").getFilePath());
        assertTrue(apk.exists());
        DownloadManageActivity manager = manager();
        Ui.tap(row(manager, "云笔记"), "删除");
        String dialog = Host.screen(manager);
        // The confirmation dialog quotes the downloaded size, 512.00KB for this 512 KiB file.
        assertTrue(dialog, dialog.contains("已下载512.00KB，确认删除下载任务和已下载的内容吗？"));
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除任务");
        // The count drops at once. Aria finishes removing the task later, so the next line waits
        // for it before the file is checked.
        assertEquals("正在安装（0）", manager.tv_num.getText().toString());
        Host.until(() -> Store.task("example.notes") == null);
        assertFalse(apk.exists());
    }

    @Test
    public void emptyManagerHasNothingToStart() {
        DownloadManageActivity manager = manager();
        assertEquals("正在安装（0）", manager.tv_num.getText().toString());
        // With no tasks the start button is hidden. performClick still runs its handler on a GONE
        // view, which shows the "暂无下载任务" toast.
        assertEquals(View.GONE, manager.tv_button.getVisibility());
        manager.tv_button.performClick();
        assertEquals("暂无下载任务", Ui.toast());
    }

    @Test
    public void finishedClipboardDownloadAsksToInstall() {
        // At 8 the download is still running when the manager opens, so it can be paused there.
        Aria.get(RuntimeEnvironment.getApplication()).getDownloadConfig().setMaxSpeed(8);
        ClipboardEntity app = new ClipboardEntity();
        app.setGame_name("云笔记");
        app.setPackage_name("example.notes");
        app.setGame_id("501");
        app.setUrl_addr("");
        app.setGame_size("12.5M");
        app.setApk_url(Host.server() + "apps/example.notes.apk");
        // what a download of a copied app link starts (a minute on this slow network); paused in the manager and resumed
        // at full speed, it ends with the manager open
        new CacheHelper(RuntimeEnvironment.getApplication()).start(app);
        // The download must be RUNNING so that the row's tv_btn pauses it rather than starting it.
        Host.until(() -> Store.task("example.notes").getState() == DownloadEntity.STATE_RUNNING);
        DownloadManageActivity manager = manager();
        row(manager, "云笔记").findViewById(com.lormedex.ydn.R.id.tv_btn).performClick();
        // The test waits until the pause has taken effect and the threads have ended, then resumes
        // the download.
        Host.until(() -> "继续下载".equals(state(manager, "云笔记")) && Store.threadsEnded());
        fullSpeed();
        Ui.tap(row(manager, "云笔记"), "继续下载");
        // Once the resumed download completes, a dialog asks whether to install now; the test
        // waits for that text before tapping "安装".
        Host.until(() -> ShadowDialog.getLatestDialog() != null && Host.screen(manager).contains("云笔记 已下载完成，是否立即安装？"));
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "安装");
        // The install intent carries the APK MIME type.
        assertEquals("application/vnd.android.package-archive", Host.nextStarted().getType());
    }
}

/*
 * Drives the settings screens end to end against the local server. Each test logs in through
 * Mine.login, starts an activity with Host.start and taps its views, then checks both the screen
 * and the server's stored data, which LocalServer.data() exposes and which one test also edits to
 * set up its case. A screen reached by a tap is opened by passing Host.nextStarted() back to
 * Host.start, so the order is: tap first, then take the next started intent. Asynchronous answers
 * are awaited with Host.until, while Host.pass lets a fixed time go by before checking that
 * something did not happen.
 */
package com.lormedex.ydn.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.AboutUsActivity;
import com.lormedex.ydn.ui.activity.FeedbackActivity;
import com.lormedex.ydn.ui.activity.HelpActivity;
import com.lormedex.ydn.ui.activity.HelpDetailActivity;
import com.lormedex.ydn.ui.activity.ImagePreviewActivity;
import com.lormedex.ydn.ui.activity.SetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import localserver.LocalServer;
import localserver.Req;

/** Settings: video auto-play, about and the update, the help center and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void videoAutoPlayPreferenceIsKept() {
        Mine.login("13700000011");
        SetActivity set = Host.start(SetActivity.class);
        set.rl_play_set.performClick();
        Mine.choose("关闭自动播放");
        assertEquals("关闭自动播放", set.tv_play_set.getText().toString());
        // The stored value is read with a fallback of 1, so this only passes if the choice was
        // written; the chosen option is saved as 3.
        assertEquals(3, MMKVUtils.get().getInt("videoPlaySet", 1));
        // A second, fresh SetActivity must show the same label, so the screen reads the choice
        // back from storage instead of keeping it only in the first instance.
        assertEquals("关闭自动播放", Host.start(SetActivity.class).tv_play_set.getText().toString());
    }

    @Test
    public void newVersionIsDownloadedAndInstalled() {
        Mine.login("13700000012");
        Context app = RuntimeEnvironment.getApplication();
        // Storage and install permissions are granted before the update flow starts, since that
        // flow writes the package to external storage and hands it to the installer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES);
        // a newer version is published on the server
        JSONObject setup = LocalServer.data().object("config").getJSONObject("setup");
        // Raising the published edition above the app's own version makes the update check report
        // a new version; the dialog then shows this edition and content.
        setup.put("edition", "9.0.0");
        setup.put("content", "1.云游戏画质提升");
        SetActivity set = Host.start(SetActivity.class);
        set.rl_about.performClick();
        AboutUsActivity about = (AboutUsActivity) Host.start(Host.nextStarted());
        about.rl_update.performClick();
        // The dialog appears only after the server answers, so the test polls for a shown dialog
        // instead of reading it right after the click.
        Host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本：9.0.0", ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());
        assertEquals("1.云游戏画质提升", ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());

        dialog.findViewById(R.id.tv_update_update).performClick();
        // once downloaded the package goes to the installer
        Intent[] started = new Intent[1];
        Host.until(() -> {
            Intent next = Host.nextStarted();
            // Intents without a MIME type are skipped, and a found intent is kept when later polls
            // return null, so the first typed intent is the one checked below.
            started[0] = next != null && next.getType() != null ? next : started[0];
            return started[0] != null;
        });
        Intent install = started[0];
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is saved in the app's external Downloads folder as the app name plus .apk,
        // and must be exactly 256 × 1024 = 262144 bytes.
        File apk = new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), app.getString(R.string.app_name) + ".apk");
        assertEquals(256 * 1024, apk.length());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Exactly one notification is posted for the download.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("下载完成", ((TextView) dialog.findViewById(R.id.tv_update_update)).getText().toString());
    }

    @Test
    public void sameVersionIsAlreadyLatest() {
        Mine.login("13700000013");
        AboutUsActivity about = Host.start(AboutUsActivity.class);
        // The label shows the app's own version; this test leaves the published edition alone, so
        // the check ends in the already-latest toast.
        assertEquals("V2.1.18", about.tv_version.getText().toString());
        about.rl_update.performClick();
        Host.until(() -> "已是最新版本".equals(Ui.toast()));
    }

    @Test
    public void helpArticleIsReadAndItsImagePreviewed() {
        Mine.login("13700000014");
        SetActivity set = Host.start(SetActivity.class);
        set.rl_help.performClick();
        HelpActivity help = (HelpActivity) Host.start(Host.nextStarted());
        Host.until(() -> help.helpAdapter.getCount() == 4);
        // The help list has its four articles; the short pass lets the list lay out its rows
        // before the first child is tapped.
        Host.pass(100);
        help.recycleview.getChildAt(0).findViewById(R.id.item_layout).performClick();

        HelpDetailActivity detail = (HelpDetailActivity) Host.start(Host.nextStarted());
        assertEquals("如何开始玩云游戏？", detail.titlebar.titleView.getText().toString());
        // The article body arrives later, so the test waits for a known sentence in it.
        Host.until(() -> detail.tv_web.getText().toString().contains("排队完成后即可进入"));
        Spanned text = (Spanned) detail.tv_web.getText();
        // The article's image is turned into a clickable span, and this article has exactly one.
        ClickableSpan[] images = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, images.length);
        // Tapping the span opens the preview with the image URL resolved against the local
        // server's base address.
        images[0].onClick(detail.tv_web);
        Intent preview = Host.nextStarted();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        ArrayList<String> pictures = preview.getStringArrayListExtra("picPreview");
        assertEquals(Host.server() + "help/guide.png", pictures.get(0));
    }

    @Test
    public void helpLoadMoreAtTheEndKeepsThePage() {
        Mine.login("13700000015");
        HelpActivity help = Host.start(HelpActivity.class);
        Host.until(() -> help.helpAdapter.getCount() == 4);
        // Calls the load-more handler directly, as a pull-up gesture would.
        help.onLoadMore(help.mRefreshLayout);
        // The first page's request has already arrived by now, so received() has a request to read
        // while waiting for the page 2 request.
        Host.until(() -> LocalServer.received(YdnApi.helpCenter).param("page").equals("2"));
        Host.pass(500);
        // With nothing more on page 2, the page number stays at 1 and the four loaded articles are
        // kept, neither cleared nor duplicated.
        assertEquals(1, help.pageNumber);
        assertEquals(4, help.helpAdapter.getCount());
    }

    @Test
    public void feedbackIsSent() {
        JSONObject user = Mine.login("13700000016");
        SetActivity set = Host.start(SetActivity.class);
        set.rl_feedback.performClick();
        FeedbackActivity feedback = (FeedbackActivity) Host.start(Host.nextStarted());
        fill(feedback, "13700000016", "2024-03-08 20:15:00", "星海远征", "进入游戏后黑屏", "QQ 12345");
        // The counter counts the problem description: its seven characters give 7 of the 200
        // allowed.
        assertEquals("7/200", feedback.tv_num.getText().toString());
        // The title bar's right button submits the form.
        feedback.titlebar.rightView.performClick();
        Host.until(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", Ui.toast());
        // Mine.login returns the user's record from the server data, so the saved feedback shows
        // up in it; phone_model must equal the device model shown on the form.
        JSONObject sent = user.getJSONArray("feedbacks").getJSONObject(0);
        assertEquals("进入游戏后黑屏", sent.getString("problem_content"));
        assertEquals(feedback.tv_phone.getText().toString(), sent.getString("phone_model"));
    }

    @Test
    public void incompleteFeedbackIsRefused() {
        JSONObject user = Mine.login("13700000017");
        FeedbackActivity feedback = Host.start(FeedbackActivity.class);
        // The last feedback request the server had, possibly null, is kept so the same-reference
        // check below proves that no new request was sent.
        Req before = LocalServer.received(YdnApi.feedback);
        fill(feedback, "13700000017", "", "星海远征", "卡顿", "QQ 12345");
        feedback.titlebar.rightView.performClick();
        // An empty time is rejected on the device, with a hint giving the expected date format.
        assertEquals("请填写问题的具体时间 如 2020-08-08 15:05:08", Ui.toast());
        // The pause gives a wrongly sent request time to reach the server before the check.
        Host.pass(300);
        assertSame(before, LocalServer.received(YdnApi.feedback));

        // blank text passes the form's check; the server refuses it
        feedback.et_des.setText("   ");
        feedback.et_time.setText("2024-03-08 20:15:00");
        feedback.titlebar.rightView.performClick();
        Host.until(() -> "请填写完整的反馈信息".equals(Ui.toast()));
        // The screen stays open and no feedback is stored for this user.
        assertFalse(feedback.isFinishing());
        assertTrue(user.getJSONArray("feedbacks") == null);
    }

    /**
     * Fills the form's five fields in order: account, time, game name, problem description and
     * contact.
     */
    private static void fill(FeedbackActivity feedback, String account, String time, String game, String problem, String contact) {
        feedback.et_account.setText(account);
        feedback.et_time.setText(time);
        feedback.et_game_name.setText(game);
        feedback.et_des.setText(problem);
        feedback.et_connect.setText(contact);
    }
}

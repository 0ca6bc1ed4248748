/*
 * Drives the message center through the app's own screens against the local server, then checks
 * both what the screens show and what the stored messages hold. Each test signs in first and
 * reaches the center through openCenter, which goes by way of the Mine tab; the other helpers open
 * the system list, or one system message from it. Server state is read back through message(id),
 * which looks a message up in the shared messages array, so read flags and deletions can be
 * checked. Dialog buttons are found in the latest shown dialog.
 */
package com.lormedex.ydn.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.entity.MessageEntity;
import com.lormedex.ydn.order.Find;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.CircleDetailActivity;
import com.lormedex.ydn.ui.activity.MessageActivity;
import com.lormedex.ydn.ui.activity.MessageCommentActivity;
import com.lormedex.ydn.ui.activity.MessageDetailActivity;
import com.lormedex.ydn.ui.activity.MessageLikeActivity;
import com.lormedex.ydn.ui.activity.MessageSysActivity;
import com.lormedex.ydn.ui.activity.MessageSysDetailActivity;
import com.lormedex.ydn.ui.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import localserver.LocalServer;

/** The message center from the Mine tab: system messages read and deleted, likes and comments, all marked read. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void signIn() {
        // Messages in the data carry the account's phone as their user, as the ones added in
        // systemMessagesArePaged do.
        Host.login("13800138000");
    }

    @Test
    public void messageCenterShowsCategoriesWithUnreadMarks() {
        MessageActivity center = openCenter();
        // The system row's preview is found through next, which takes the text view in the same
        // row as the category title.
        assertEquals("系统维护通知", next(Find.scrollTo(center.recycleview, "系统消息")).getText().toString());
        // In the seeded data all three categories start with an unread mark.
        assertTrue(unread(center, "系统消息"));
        assertTrue(unread(center, "收到的赞"));
        assertTrue(unread(center, "收到的评论"));
    }

    @Test
    public void systemMessagesArePaged() {
        for (int i = 1; i <= 25; i++) {
            // Adds 25 system messages with ids 6001 to 6025, already read; together with the
            // stored ones they make more than one page.
            LocalServer.data().array("messages").add(new JSONObject().fluentPut("id", 6000 + i).fluentPut("user", "13800138000")
                    .fluentPut("type", "sys_msg").fluentPut("read", 1).fluentPut("title", "活动通知" + i).fluentPut("content", "第" + i + "期活动")
                    .fluentPut("cover_img", "").fluentPut("date_str", "03-09 10:00"));
        }
        MessageSysActivity list = openSystemMessages(openCenter());
        // The first page holds 20 rows and was asked for as page 1.
        Host.until(() -> list.sysAdapter.getCount() == 20);
        assertEquals(1, LocalServer.received(YdnApi.msgList).params.getIntValue("page"));

        list.mRefreshLayout.autoLoadMore();
        // All 27 show after the second page: the 25 added plus the two seeded system messages,
        // 5001 and 5002, so page 2 carries 7.
        Host.until(() -> list.sysAdapter.getCount() == 27);
        // The load-more request keeps the type filter and moves on to page 2.
        assertEquals("sys_msg", LocalServer.received(YdnApi.msgList).param("type"));
        assertEquals(2, LocalServer.received(YdnApi.msgList).params.getIntValue("page"));
        // The seeded welcome message can still be reached in the grown list.
        Find.scrollTo(list.rv_item, "欢迎来到云玩");
    }

    @Test
    public void openingASystemMessageReadsItAndDeleteRemovesIt() {
        MessageActivity center = openCenter();
        MessageSysDetailActivity detail = openSystemMessage(openSystemMessages(center), "系统维护通知");
        // Opening the detail marks the message read on the server, so the wait covers that
        // request's answer.
        Host.until(() -> message(5002).getIntValue("read") == 1);
        assertEquals("3月10日凌晨2点至4点进行服务器维护，期间暂停云游戏服务。", detail.tv_content.getText().toString());

        // Delete first asks for confirmation in a dialog; its confirm button closes the detail
        // once the server answers.
        Find.click(root(detail), "删除");
        Find.click(dialog(), "删除消息");
        Host.until(detail::isFinishing);
        assertEquals("删除成功", Ui.toast());
        // The message is gone from the data, and the request named it by id.
        assertNull(message(5002));
        assertEquals("5002", LocalServer.received(YdnApi.delMessage).param("id"));
    }

    @Test
    public void deletingAMessageGoneMeanwhileShowsWhy() {
        MessageSysDetailActivity detail = openSystemMessage(openSystemMessages(openCenter()), "欢迎来到云玩");
        // Removes the message from the server data after the detail has opened, so the delete
        // request finds nothing.
        LocalServer.data().array("messages").remove(message(5001));
        Find.click(root(detail), "删除");
        Find.click(dialog(), "删除消息");
        Host.until(() -> "消息不存在".equals(Ui.toast()));
        // After that failed delete the detail stays open.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void likesListOpensThePostAndReadsTheLikes() {
        MessageActivity center = openCenter();
        Find.scrollTo(center.recycleview, "收到的赞");
        // The likes row is scrolled into view first, because the click finds its target by text
        // among the shown views.
        Find.click(root(center), "收到的赞");
        MessageLikeActivity likes = (MessageLikeActivity) Host.start(Find.started(MessageLikeActivity.class));
        Host.until(() -> Find.text(root(likes), "星际旅人") != null);
        assertEquals("赞了你的帖子", Find.text(root(likes), "赞了你的帖子").getText().toString());
        // The likes list is asked for with the like type.
        assertEquals("like_msg", LocalServer.received(YdnApi.msgList).param("type"));

        Find.click(root(likes), "星际旅人");
        assertEquals("3001", Find.started(CircleDetailActivity.class).getStringExtra("postId"));
        // Opening a like marks 5003 read while the comment 5004 keeps read 0, so only the like
        // list's messages are touched.
        assertEquals(1, message(5003).getIntValue("read"));
        assertEquals(0, message(5004).getIntValue("read"));
    }

    @Test
    public void commentsListOpensThePost() {
        MessageActivity center = openCenter();
        Find.scrollTo(center.recycleview, "收到的评论");
        Find.click(root(center), "收到的评论");
        MessageCommentActivity comments = (MessageCommentActivity) Host.start(Find.started(MessageCommentActivity.class));
        Host.until(() -> Find.text(root(comments), "雷达确实重要，巡洋舰也别忘了") != null);
        assertEquals("comment_msg", LocalServer.received(YdnApi.msgList).param("type"));

        Find.click(root(comments), "机甲老炮");
        assertEquals("3001", Find.started(CircleDetailActivity.class).getStringExtra("postId"));
        assertEquals(1, message(5004).getIntValue("read"));
    }

    @Test
    public void messageDetailReadsAndDeletesTheMessage() {
        MessageActivity center = openCenter();
        // Row 1 of the center is the likes category; its MessageEntity is passed whole to the
        // detail in the messageEntity extra.
        MessageEntity like = (MessageEntity) center.messageAdapter.getItem(1);
        MessageDetailActivity detail = (MessageDetailActivity) Host.start(new Intent(center, MessageDetailActivity.class)
                .putExtra("messageEntity", like));
        assertEquals("收到的赞", detail.tv_title.getText().toString());
        assertEquals("2024-03-06 21:15:00", detail.tv_time.getText().toString());
        // Opening the detail marks the like, 5003, read on the server.
        Host.until(() -> message(5003).getIntValue("read") == 1);

        Find.click(root(detail), "删除");
        Find.click(dialog(), "删除消息");
        Host.until(detail::isFinishing);
        assertNull(message(5003));
    }

    @Test
    public void clearAllTagsMarksEveryMessageRead() {
        MessageActivity center = openCenter();
        // Mark-all asks for confirmation, and the wait below lasts until that dialog has closed.
        Find.click(root(center), "全部已读");
        Find.click(dialog(), "确定");
        Host.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, message(5002).getIntValue("read"));
        assertEquals(1, message(5004).getIntValue("read"));
        // Message 5005 keeps read 0, so the call does not change every stored message.
        assertEquals(0, message(5005).getIntValue("read"));
        // The center's marks change only after a refresh, so the system row is polled.
        Host.until(() -> !unread(center, "系统消息"));
        assertFalse(unread(center, "收到的评论"));
    }

    /** The Mine tab's 消息 entry. */
    private static MessageActivity openCenter() {
        // The fragmentClass extra opens MainActivity on the Mine tab, which holds the 消息 entry.
        MainActivity main = (MainActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("fragmentClass", MineFragment.class));
        // Gives the tab 500 ms to lay out before the entry is clicked by its text.
        Host.pass(500);
        Find.click(root(main), "消息");
        MessageActivity center = (MessageActivity) Host.start(Find.started(MessageActivity.class));
        // The center is ready once its three category rows have loaded.
        Host.until(() -> center.messageAdapter.getCount() == 3);
        return center;
    }

    private static MessageSysActivity openSystemMessages(MessageActivity center) {
        Find.click(root(center), "系统消息");
        MessageSysActivity list = (MessageSysActivity) Host.start(Find.started(MessageSysActivity.class));
        // Waits for the first system messages, so that later clicks by title can find their rows.
        Host.until(() -> list.sysAdapter.getCount() > 0);
        return list;
    }

    private static MessageSysDetailActivity openSystemMessage(MessageSysActivity list, String title) {
        Find.click(root(list), title);
        MessageSysDetailActivity detail = (MessageSysDetailActivity) Host.start(Find.started(MessageSysDetailActivity.class));
        // The detail's title must match the clicked title, so the test fails early if the wrong
        // row opened.
        assertEquals(title, detail.tv_title.getText().toString());
        return detail;
    }

    /** Whether the center's row of that category shows its unread mark. */
    private static boolean unread(MessageActivity center, String category) {
        // The row is the title view's parent; scrollTo brings it on screen, so the row exists to
        // be inspected.
        View row = (View) Find.scrollTo(center.recycleview, category).getParent();
        return row.findViewById(R.id.iv_unread).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the content view in the same row as the given title, found through the title's
     * parent.
     */
    private static android.widget.TextView next(android.widget.TextView title) {
        View row = (View) title.getParent();
        return row.findViewById(R.id.tv_content);
    }

    private static View dialog() {
        // Waits 100 ms so that the dialog a click opens is showing before its decor view is taken
        // for text lookups.
        Host.pass(100);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Reads straight from the local server's data, so the result shows deletions as null and shows
     * the read flags set by the app's requests.
     */
    private static JSONObject message(long id) {
        return LocalServer.data().find("messages", "id", id);
    }

    private static View root(Activity activity) {
        // The decor view holds the whole window, so text lookups also see views outside the
        // content area.
        return activity.getWindow().getDecorView();
    }
}

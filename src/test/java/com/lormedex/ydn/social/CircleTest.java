/*
 * Robolectric tests cover a game's circle and its posts against LocalServer. Each test seeds or
 * inspects the server's data store (posts, postComments, circles) directly and reads the request
 * log for parameters. Helpers open screens through the activities' static start methods and then
 * launch the captured intent, and they find views by their text with Find, scrolling the comment
 * list when needed. The tests cover a post's header and paged comments, and long-press copy and
 * delete with the rule on who may delete. They also cover the circle header and follow toggle,
 * sorts and tabs across CircleFragment pages, writing a post with an uploaded picture, and listing
 * and deleting the user's own posts.
 */
package com.lormedex.ydn.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.CircleEntity;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.order.Find;
import com.lormedex.ydn.ui.activity.CircleActivity;
import com.lormedex.ydn.ui.activity.CircleDetailActivity;
import com.lormedex.ydn.ui.activity.PostPostsActivity;
import com.lormedex.ydn.ui.activity.PostsMineActivity;
import com.lormedex.ydn.ui.fragment.CircleFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import localserver.LocalServer;

/** A game's circle (header, follow, sort, tabs), a post with its comments, writing a post, my posts. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    @Before
    public void signIn() {
        // Every test runs logged in with the same account, which the follow and delete checks look
        // for in the data store.
        Host.login("13800138000");
    }

    @Test
    public void postShowsWithItsCommentsPaged() {
        // Twenty-two comments fill one page of 20 and leave 2 for page 2, as the counts 20 and
        // then 22 show.
        addComments(3003, 22);
        CircleDetailActivity post = openPost("3003");
        assertEquals("机甲老炮", post.tv_user_name.getText().toString());
        assertEquals("周末晚上求组队打星区联赛", post.tv_introduction.getText().toString());
        // Time and area are joined by two tab characters.
        assertEquals("2024-03-07 08:10\t\t北京", post.tv_time_addr.getText().toString());
        Host.until(() -> post.postsAdapter.getCount() == 20);
        assertNotNull(Find.text(root(post), "第1楼"));

        post.mRefreshLayout.autoLoadMore();
        Host.until(() -> post.postsAdapter.getCount() == 22);
        // Loading more asks for page 2 and appends its two rows.
        assertEquals(2, LocalServer.received(YdnApi.commentList).params.getIntValue("page"));
    }

    @Test
    public void postShowsItsPicturesAndOwnCommentUnderReview() {
        CircleDetailActivity post = openPost("3001");
        // Waits for both adapters, because images and comments load separately.
        Host.until(() -> post.imageAdapter.getCount() == 2 && post.postsAdapter.getCount() == 3);
        assertTrue(post.imageAdapter.getItem(0).toString().endsWith("/circle/radar.png"));
        // The user's own unreviewed comment shows the under-review label where other comments show
        // their time.
        assertEquals("*审核中", scrollTo(post, "巡洋舰放第二波").getText().toString());
    }

    @Test
    public void longPressCopiesAComment() {
        CircleDetailActivity post = openPost("3001");
        Host.until(() -> post.postsAdapter.getCount() == 3);
        longPress(post, "学到了，今晚试试");
        Find.click(dialog(), "复制评论");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("学到了，今晚试试", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying puts the comment text on the clipboard and sends no delete request.
        assertNull(LocalServer.received(YdnApi.commentDle));
    }

    @Test
    public void longPressDeletesACommentOnMyPost() {
        // Twenty added to the post's three seeded comments give a first page of 20 and 23 after
        // loading more.
        addComments(3001, 20);
        CircleDetailActivity post = openPost("3001");
        Host.until(() -> post.postsAdapter.getCount() == 20);
        post.mRefreshLayout.autoLoadMore();
        Host.until(() -> post.postsAdapter.getCount() == 23);
        longPress(post, "学到了，今晚试试");
        // After the delete the list reloads from page 1 instead of removing the one row, so 22
        // remaining comments show as a page of 20.
        Find.click(dialog(), "删除评论");
        // the list reloads from page 1
        Host.until(() -> post.postsAdapter.getCount() == 20);
        assertEquals(1, LocalServer.received(YdnApi.commentList).params.getIntValue("page"));
        // The delete request sends the comment's id, and the server removes it from its store.
        assertEquals(4002, LocalServer.received(YdnApi.commentDle).params.getIntValue("commentId"));
        assertNull(LocalServer.data().find("postComments", "commentId", 4002));
        assertNull(Find.text(root(post), "学到了，今晚试试"));

        // the other comments gone meanwhile, deleting the last one empties the list
        LocalServer.data().array("postComments").removeIf(c -> ((JSONObject) c).getIntValue("commentId") != 4001);
        longPress(post, "雷达确实重要，巡洋舰也别忘了");
        Find.click(dialog(), "删除评论");
        Host.until(() -> post.postsAdapter.getCount() == 0);
    }

    @Test
    public void othersCommentOnOthersPostCannotBeDeleted() {
        CircleDetailActivity post = openPost("3002");
        Host.until(() -> post.postsAdapter.getCount() == 2);
        longPress(post, "这波操作太秀了");
        // The post and the comment both belong to other accounts, so the server refuses with a
        // toast. The comment stays in the store and the list keeps its 2 rows.
        Find.click(dialog(), "删除评论");
        Host.until(() -> "只能删除自己的评论".equals(Ui.toast()));
        assertNotNull(LocalServer.data().find("postComments", "commentId", 4004));
        assertEquals(2, post.postsAdapter.getCount());
    }

    @Test
    public void circleHeaderAndFollow() {
        CircleActivity circle = openCircle();
        // The header shows the follower and post counts.
        assertEquals("关注1  帖子3", circle.tv_type.getText().toString());
        assertEquals("关注", circle.tv_focus.getText().toString());

        // Following relabels the button, shows a dialog, and adds the account to the circle's
        // followers in the store.
        circle.tv_focus.performClick();
        Host.until(() -> "已关注".contentEquals(circle.tv_focus.getText()));
        assertNotNull(Find.text(dialog(), "已关注星海远征圈子，圈内的新帖和活动会第一时间通知你"));
        Find.click(dialog(), "确定");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(LocalServer.data().find("circles", "gameId", "101").getJSONArray("followers").contains("13800138000"));

        // A second click unfollows: the label goes back, a toast shows and the account leaves the
        // followers list.
        circle.tv_focus.performClick();
        Host.until(() -> "关注".contentEquals(circle.tv_focus.getText()));
        assertEquals("已取消关注", Ui.toast());
        assertFalse(LocalServer.data().find("circles", "gameId", "101").getJSONArray("followers").contains("13800138000"));
    }

    @Test
    public void signedOutFollowIsRefused() {
        CircleActivity circle = openCircle();
        // Both the stored token and the AccessToken request header are cleared, so the follow
        // request goes out without a valid session.
        MMKVUtils.get().putString(Constant.UserToken, "");
        com.base.https.EasyConfig.getInstance().getHeaders().put("AccessToken", "");
        circle.tv_focus.performClick();
        Host.until(() -> "登录已失效，请重新登录".equals(Ui.toast()));
        // The label stays unchanged when the server refuses.
        assertEquals("关注", circle.tv_focus.getText().toString());
    }

    @Test
    public void circleSortsAndTabs() {
        CircleActivity circle = openCircle();
        CircleFragment all = page(circle);
        // 按评论排序 first: the post commented on last leads
        assertEquals(Arrays.asList("第三星区决战录像，一波翻盘", "周末晚上求组队打星区联赛", "舰队开局先升级雷达，后面打起来轻松很多"), contents(all));
        // The default comment sort is sent as orderType 0.
        assertEquals("0", LocalServer.received(YdnApi.gamePostList).param("orderType"));

        circle.rl_funnel.performClick();
        // The funnel opens a popup, and its newest option is sent as sort=newPost.
        Find.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "按最新排序");
        Host.until(() -> "newPost".equals(LocalServer.received(YdnApi.gamePostList).param("sort")));
        Host.until(() -> contents(all).get(1).equals("舰队开局先升级雷达，后面打起来轻松很多"));

        Find.click(root(circle), "视频");
        // The video tab shows a different fragment instance, so the wait requires a new page whose
        // adapter has loaded.
        Host.until(() -> page(circle) != all && page(circle).adapter != null && page(circle).adapter.getCount() > 0);
        assertEquals(Arrays.asList("第三星区决战录像，一波翻盘"), contents(page(circle)));
        assertEquals("video", LocalServer.received(YdnApi.gamePostList).param("orderType"));

        Find.click(root(circle), "热门");
        // Both parts are needed: the hot request must have been sent, and the current page must
        // hold its three posts.
        Host.until(() -> "hot".equals(LocalServer.received(YdnApi.gamePostList).param("orderType")) && page(circle).adapter.getCount() == 3);
        assertEquals("第三星区决战录像，一波翻盘", contents(page(circle)).get(0));
    }

    @Test
    public void circlePictureOpensThePost() {
        CircleFragment all = page(openCircle());
        // The first row comes from the layout manager. Clicking the first picture in its nested
        // image list opens that row's post.
        View row = all.rv_circle.getLayoutManager().findViewByPosition(0);
        ((androidx.recyclerview.widget.RecyclerView) row.findViewById(R.id.wrv_image)).getChildAt(0).performClick();
        assertEquals("3002", Find.started(CircleDetailActivity.class).getStringExtra("postId"));
    }

    @Test
    public void writeAPostWithAPicture() throws Exception {
        PostPostsActivity write = openWrite();
        write.et_title.setText("舰队配置");
        write.et_content.setText("两艘巡洋舰加一艘航母");

        // Permissions are granted first, so tapping the add tile reaches the picker instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The first child of the photo list is the add tile.
        write.rv_photos.getChildAt(0).findViewById(R.id.icon).performClick();
        Find.click(dialog(), "从手机相册选择");
        File photo = bigPhoto();
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(new Photo(photo.getPath(), "image/jpeg"));
        // The album result is returned through the shadow activity, with the picked photo under
        // EasyPhotos.RESULT_PHOTOS, as the picker would return it.
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, picked));
        Host.until(() -> write.getSelectedImages().size() == 1);
        assertEquals("Posts", LocalServer.received(YdnApi.uploadImage).param("tofrom"));
        // The uploaded bytes must be fewer than the file's, so the image is shrunk before upload.
        // The upload is tagged with tofrom=Posts.
        assertTrue(LocalServer.received(YdnApi.uploadImage).files.get("images").bytes.length < photo.length());

        write.tv_post.performClick();
        // Posting shows a notice that the post goes on show after review, and confirming it closes
        // the screen.
        Host.until(() -> Find.text(dialog(), "帖子审核通过后将在圈子中展示") != null);
        Find.click(dialog(), "确定");
        assertTrue(write.isFinishing());
        JSONObject posted = LocalServer.received(YdnApi.postPosts).params;
        assertEquals("101", posted.getString("game_id"));
        assertEquals(1, posted.getIntValue("game_type"));
        // The newest post in the store is the one just sent. It is saved with status 0, and its
        // files_path matches the uploaded image paths in order.
        List<JSONObject> posts = LocalServer.data().list("posts");
        JSONObject post = posts.get(posts.size() - 1);
        assertEquals("两艘巡洋舰加一艘航母", post.getString("content"));
        assertEquals(0, post.getIntValue("status"));
        assertEquals(write.getSelectedImages(), post.getJSONArray("files_path").toJavaList(String.class));
    }

    @Test
    public void postNeedsATitleAndContent() {
        PostPostsActivity write = openWrite();
        write.et_content.setText("两艘巡洋舰加一艘航母");
        // A missing title is checked first; with a title, empty content gives its own toast.
        write.tv_post.performClick();
        assertEquals("请写标题", Ui.toast());
        write.et_title.setText("舰队配置");
        write.et_content.setText("");
        write.tv_post.performClick();
        assertEquals("写点什么，分享您此刻心情", Ui.toast());
        // A short pause lets any request go out before checking that none was sent.
        Host.pass(200);
        assertNull(LocalServer.received(YdnApi.postPosts));
    }

    @Test
    public void myPostsListAndDeleteOne() {
        PostsMineActivity mine = Host.start(PostsMineActivity.class);
        // Two own posts load, one still under review.
        Host.until(() -> mine.postsAdapter.getCount() == 2);
        assertNotNull(Find.text(root(mine), "审核中"));
        View published = mine.rv_circle.getLayoutManager().findViewByPosition(1);
        assertEquals("舰队开局先升级雷达，后面打起来轻松很多", ((android.widget.TextView) published.findViewById(R.id.tv_introduction)).getText().toString());

        // The status area of the published post opens a popup whose delete option removes it.
        published.findViewById(R.id.rl_status).performClick();
        Find.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除");
        Host.until(() -> mine.postsAdapter.getCount() == 1);
        assertEquals("3001", LocalServer.received(YdnApi.delPost).param("id"));
        // Deleting the post also removes its comments from the store.
        assertNull(LocalServer.data().find("posts", "id", 3001));
        assertNull(LocalServer.data().find("postComments", "commentId", 4001));
    }

    /**
     * Ids start at 7001, so they do not collide with seeded comment ids such as 4001 and 4004. The
     * text is "第i楼" so each floor can be found by its text, and status 1 marks the comments as not
     * under review.
     */
    private static void addComments(int postId, int count) {
        for (int i = 1; i <= count; i++) {
            LocalServer.data().array("postComments").add(new JSONObject().fluentPut("commentId", 7000 + i).fluentPut("postId", postId)
                    .fluentPut("user", "13700137000").fluentPut("send_nickname", "机甲老炮").fluentPut("send_figureurl", "")
                    .fluentPut("content", "第" + i + "楼").fluentPut("status", 1).fluentPut("timeStr", "2024-03-07 09:00").fluentPut("area", "北京"));
        }
    }

    /** Opens a post as a like or comment message does. */
    private static CircleDetailActivity openPost(String postId) {
        // Start is called with the application context. The intent it records is then launched by
        // Host.
        CircleDetailActivity.start(RuntimeEnvironment.getApplication(), postId);
        CircleDetailActivity post = (CircleDetailActivity) Host.start(Find.started(CircleDetailActivity.class));
        // The post counts as open once its author name is filled in.
        Host.until(() -> post.tv_user_name.getText().length() > 0);
        return post;
    }

    /** Opens game 101's circle as the free area's follow-circle task does. */
    private static CircleActivity openCircle() {
        // The wait covers both the circle name and a first page of three posts, so callers can use
        // the current page at once.
        CircleActivity.start(RuntimeEnvironment.getApplication(), "101", 1);
        CircleActivity circle = (CircleActivity) Host.start(Find.started(CircleActivity.class));
        Host.until(() -> "星海远征".contentEquals(circle.tv_name.getText()) && page(circle).adapter != null && page(circle).adapter.getCount() == 3);
        return circle;
    }

    /** The circle's add button. */
    private static PostPostsActivity openWrite() {
        // Opens a new circle each time and clicks its add button, which starts the writing screen.
        openCircle().iv_add.performClick();
        return (PostPostsActivity) Host.start(Find.started(PostPostsActivity.class));
    }

    private static CircleFragment page(CircleActivity circle) {
        // The current page is looked up from the pager's index each call, so it changes when a tab
        // is clicked.
        return (CircleFragment) circle.pagerAdapter.getItem(circle.view_pager.getCurrentItem());
    }

    private static List<String> contents(CircleFragment page) {
        List<String> result = new ArrayList<>();
        // Collects the post contents in adapter order, so whole lists can be compared with one
        // assertion.
        for (int i = 0; i < page.adapter.getCount(); i++) {
            result.add(((CircleEntity) page.adapter.getItem(i)).getContent());
        }
        return result;
    }

    private static android.widget.TextView scrollTo(CircleDetailActivity post, String comment) {
        android.widget.TextView content = Find.scrollTo(post.findViewById(R.id.rv_list), comment);
        // Find.scrollTo returns the comment's content view. Its grandparent is the row, whose
        // tv_time is returned.
        return ((View) content.getParent().getParent()).findViewById(R.id.tv_time);
    }

    private static void longPress(CircleDetailActivity post, String comment) {
        ((View) Find.scrollTo(post.findViewById(R.id.rv_list), comment).getParent()).performLongClick();
    }

    private static View dialog() {
        // A short pause lets the dialog appear before it is fetched as the latest one.
        Host.pass(100);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static File bigPhoto() throws Exception {
        // 2400 × 1800 pixels of noise from a Random seeded with 1 give the same image on every
        // run. Saved as JPEG at quality 95, noise compresses poorly, so the file is large and the
        // upload's shrink check means something.
        Bitmap bitmap = Bitmap.createBitmap(2400, 1800, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        int[] pixels = new int[2400 * 1800];
        for (int i = 0; i < pixels.length; i++) {
            // OR with 0xff000000 makes each pixel opaque, and nextInt(0xffffff) picks the RGB part
            // below 0xffffff.
            pixels[i] = 0xff000000 | random.nextInt(0xffffff);
        }
        bitmap.setPixels(pixels, 0, 2400, 0, 0, 2400, 1800);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fleet.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    private static View root(Activity activity) {
        // The decor view covers the whole window, so text lookups reach views in the toolbar and
        // in fragments too.
        return activity.getWindow().getDecorView();
    }
}

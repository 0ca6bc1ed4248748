/*
 * Tests the Apps tab against the local server's shipped data: its recommended page, its essential
 * page (index 1) and its categories page (index 2) on view_pager, plus the category screen those
 * pages open. openTab shows AppsFragment in a host activity through FragmentHost. Pages are found
 * in that activity with Ui.fragment, and rows are read and tapped by their text with Ui.text and
 * Ui.tap. Downloads need Host.login and the storage permissions granted first, and each test ends
 * with Store.leave().
 */
package com.lormedex.ydn.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lormedex.ydn.Host;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.browse.FragmentHost;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.ui.activity.AppDetailActivity;
import com.lormedex.ydn.ui.activity.AppsClassifyActivity;
import com.lormedex.ydn.ui.activity.DownloadManageActivity;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.activity.SearchActivity;
import com.lormedex.ydn.ui.fragment.AppsClassifyFragment;
import com.lormedex.ydn.ui.fragment.AppsEssentialFragment;
import com.lormedex.ydn.ui.fragment.AppsFragment;
import com.lormedex.ydn.ui.fragment.AppsRecommendFragment;
import com.lormedex.ydn.ui.fragment.AppsSortFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.FragmentActivity;

import localserver.LocalServer;

/** The Apps tab (AppsFragment, kept out of the main screen by AppConfig.isShowAppStore()): recommended, essential and category pages. */
@RunWith(RobolectricTestRunner.class)
public class AppsTabTest {

    /**
     * Both fields are set by openTab, so they stay null in tests that never call it.
     */
    private AppsFragment apps;
    private FragmentActivity host;

    @Before
    public void setUp() {
        Host.server();
        Store.device();
    }

    @After
    public void leave() {
        Store.leave();
    }

    private void openTab() {
        apps = FragmentHost.show(AppsFragment.class);
        host = apps.requireActivity();
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Store.STORAGE_WRITE, Store.STORAGE_READ);
    }

    @Test
    public void recommendedPageShowsBannerAndListsThatOpenTheDetail() {
        openTab();
        AppsRecommendFragment recommend = Ui.fragment(host, AppsRecommendFragment.class);
        // The expected counts, 3 in classifyAdapter and 2 in featuredAdapter, plus the 2 banner
        // entries, are those of the shipped data. Waiting on both adapters covers both lists.
        Host.until(() -> recommend.classifyAdapter.getItemCount() == 3 && recommend.featuredAdapter.getItemCount() == 2);
        assertEquals(2, recommend.banner_view.getAdapter().getRealCount());
        assertNotNull(Ui.text(recommend.rv_recommend, "极速浏览器"));
        assertNotNull(Ui.text(recommend.rv_featured, "音乐盒"));
        // Each tap queues one start request, so it is read off with nextStarted before the next
        // tap: 云笔记 gives appId 501 and 音乐盒 gives 504.
        Ui.tap(recommend.rv_recommend, "云笔记");
        Intent detail = Host.nextStarted();
        assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(501, detail.getLongExtra("appId", 0));
        Ui.tap(recommend.rv_featured, "音乐盒");
        assertEquals(504, Host.nextStarted().getLongExtra("appId", 0));

        apps.rl_download.performClick();
        assertEquals(DownloadManageActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        apps.ll_search.performClick();
        assertEquals(SearchActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void recommendedAppDownloadsAndTheRowFollowsIt() {
        Host.login("13800138000");
        grantStorage();
        openTab();
        AppsRecommendFragment recommend = Ui.fragment(host, AppsRecommendFragment.class);
        Host.until(() -> Ui.text(recommend.rv_featured, "音乐盒") != null);
        // Taps the 下载 inside the 音乐盒 row only, because the text view's parent narrows the search
        // and other rows may carry their own 下载.
        Ui.tap((android.view.View) Ui.text(recommend.rv_featured, "音乐盒").getParent(), "下载");
        Host.until(() -> Ui.text(recommend.rv_featured, "安装") != null);
        assertNotNull(Store.task("example.music"));
        // Exactly one task shows that only the tapped row's app was downloaded.
        assertEquals(1, Store.tasks().size());
    }

    @Test
    public void downloadingNeedsALogin() {
        openTab();
        AppsRecommendFragment recommend = Ui.fragment(host, AppsRecommendFragment.class);
        // Without a login, the first 下载 opens LoginActivity and queues no task.
        Ui.tap(recommend.rv_recommend, "下载");
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(Store.tasks().isEmpty());
    }

    @Test
    public void essentialPageDownloadsTheTappedApp() {
        Host.login("13800138000");
        grantStorage();
        openTab();
        // Index 1 is the essential page, whose two lists load into separate adapters; the test
        // waits for both to reach 3 items.
        apps.view_pager.setCurrentItem(1);
        AppsEssentialFragment essential = Ui.fragment(host, AppsEssentialFragment.class);
        Host.until(() -> essential.necessaryAdapter.getItemCount() == 3 && essential.classifyAdapter.getItemCount() == 3);
        assertNotNull(Ui.text(essential.rv_more, "极速浏览器"));
        Ui.tap((android.view.View) Ui.text(essential.rv_essential, "天气通").getParent(), "下载");
        Host.until(() -> Ui.text(essential.rv_essential, "安装") != null);
        assertNotNull(Store.task("example.weather"));
        assertEquals(1, Store.tasks().size());
        // the more list keeps its own apps
        assertNotNull(Ui.text(essential.rv_more, "极速浏览器"));
        // The download in rv_essential does not add 天气通 to rv_more.
        assertEquals(null, Ui.text(essential.rv_more, "天气通"));
    }

    @Test
    public void categoriesOpenTheirPagesOfApps() {
        Host.login("13800138000");
        grantStorage();
        openTab();
        apps.view_pager.setCurrentItem(2);
        AppsSortFragment sort = Ui.fragment(host, AppsSortFragment.class);
        // Tapping a category asks for AppsClassifyActivity with the group's id, which is 2 for
        // 影音娱乐. The test then starts that very intent as the system would.
        Ui.tap(sort.recycleview, "影音娱乐");
        Intent category = Host.nextStarted();
        assertEquals(AppsClassifyActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(2, category.getIntExtra("groupId", 0));

        AppsClassifyActivity page = (AppsClassifyActivity) Host.start(category);
        assertEquals("影音娱乐", page.titlebar.titleView.getText().toString());
        // the pages come with the group's categories from the server
        Host.until(() -> Ui.fragment(page, AppsClassifyFragment.class) != null);
        AppsClassifyFragment all = Ui.fragment(page, AppsClassifyFragment.class);
        Host.until(() -> all.adapter.getItemCount() == 3);
        // The first page requests appLyList with cateId 0. After the switch to index 2, the test
        // polls the recorded appLyList request until its cateId is 22.
        assertEquals(0, LocalServer.received(YdnApi.appLyList).params.getIntValue("cateId"));
        page.view_pager.setCurrentItem(2);
        Host.until(() -> LocalServer.received(YdnApi.appLyList).params.getIntValue("cateId") == 22);

        // Downloading from a category page follows the same row pattern as the recommended page.
        Ui.tap((android.view.View) Ui.text(all.recycleview, "音乐盒").getParent(), "下载");
        Host.until(() -> Ui.text(all.recycleview, "安装") != null);
        assertNotNull(Store.task("example.music"));
    }

    @Test
    public void unknownCategoryGroupSaysSo() {
        AppsClassifyActivity page = Host.start(AppsClassifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppsClassifyActivity.class).putExtra("groupId", 9).putExtra("sortTitle", "未知"));
        // Group 9 is not in the shipped data, so the screen shows 分类不存在 and its pager gets no
        // pages.
        Host.until(() -> Ui.toast() != null);
        assertEquals("分类不存在", Ui.toast());
        assertEquals(0, page.pagerAdapter.getCount());
    }
}

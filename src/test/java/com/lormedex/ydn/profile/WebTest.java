/*
 * Checks the in-app browser screens by calling their WebViewClient by hand, because Robolectric's
 * WebView does not load pages. The tests take the client from the shadow, call its page-started,
 * error and finished callbacks, and then read the progress bar, the retry view and the started
 * intents. The image preview is started through its own start() helper with a list and a position,
 * and its page label and tap-to-close are checked.
 */
package com.lormedex.ydn.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebViewClient;

import com.lormedex.ydn.Host;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;
import com.lormedex.ydn.ui.activity.GameBrowserViewActivity;
import com.lormedex.ydn.ui.activity.ImagePreviewActivity;
import com.lormedex.ydn.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The in-app browser, H5 games and the full-screen image preview. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Test
    public void customerServicePageLoadsAndReloadsAfterAnError() {
        Mine.login("13700000031");
        MineFragment mine = Mine.tab();
        Host.until(() -> mine.memberInfo != null);
        Mine.grid(mine, "联系客服");
        Intent intent = Host.nextStarted();
        CommonBrowserActivity browser = (CommonBrowserActivity) Host.start(intent);
        assertEquals("联系客服", browser.titleBar.titleView.getText().toString());
        // The page loaded is the URL that the grid entry put in the commonUrl extra.
        assertEquals(intent.getStringExtra("commonUrl"), shadowOf(browser.mBrowserView).getLastLoadedUrl());

        // the page's own handlers: a load error offers a retry, which reloads
        WebViewClient client = shadowOf(browser.mBrowserView).getWebViewClient();
        client.onPageStarted(browser.mBrowserView, browser.url, null);
        // Starting a page shows the progress bar.
        assertEquals(View.VISIBLE, browser.mProgressBar.getVisibility());
        // Error code -2 is WebViewClient's host-lookup failure; the short pass lets the error view
        // appear.
        client.onReceivedError(browser.mBrowserView, -2, "net::ERR_NAME_NOT_RESOLVED", browser.url);
        Host.pass(100);
        assertTrue(browser.statusLayout.isShow());
        browser.statusLayout.performClick();
        // Tapping the error view reloads the page once.
        assertEquals(1, shadowOf(browser.mBrowserView).getReloadInvocations());
        client.onPageFinished(browser.mBrowserView, browser.url);
        assertEquals(View.GONE, browser.mProgressBar.getVisibility());
        // A finished load hides both the progress bar and the error view.
        assertTrue(!browser.statusLayout.isShow());
    }

    @Test
    public void h5GameLoadsWithRefererAndHandsPayLinksOut() {
        Mine.login("13700000032");
        // start() builds the launch intent from a title and a URL, and the test then opens it.
        GameBrowserViewActivity.start(RuntimeEnvironment.getApplication(), "星海远征", Host.server() + "h5/game?id=101");
        GameBrowserViewActivity game = (GameBrowserViewActivity) Host.start(Host.nextStarted());
        assertEquals(Host.server() + "h5/game?id=101", shadowOf(game.mBrowserView).getLastLoadedUrl());
        // The game page is loaded with a fixed Referer header alongside the URL.
        assertEquals("http://www.gameportal.example", shadowOf(game.mBrowserView).getLastAdditionalHttpHeaders().get("Referer"));

        WebViewClient client = shadowOf(game.mBrowserView).getWebViewClient();
        // A page start with a pay-app scheme is handed to the system as an ACTION_VIEW intent
        // carrying the same URI.
        client.onPageStarted(game.mBrowserView, "weixin://wap/pay?prepayid=wx201", null);
        Intent weixin = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, weixin.getAction());
        assertEquals(Uri.parse("weixin://wap/pay?prepayid=wx201"), weixin.getData());
        client.onPageStarted(game.mBrowserView, "alipays://platformapi/startApp?appId=20000067", null);
        // Alipay links also get the browsable category.
        Intent alipay = shadowOf(game).getNextStartedActivity();
        assertEquals("alipays", alipay.getScheme());
        assertTrue(alipay.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void imagesArePagedFullScreenAndClosedByATap() {
        // Called only to set up the local server before the preview loads images.
        Host.server();
        ArrayList<String> few = new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png"));
        ImagePreviewActivity.start(RuntimeEnvironment.getApplication(), few, 1);
        ImagePreviewActivity preview = (ImagePreviewActivity) Host.start(Host.nextStarted());
        assertEquals(1, preview.viewPager.getCurrentItem());
        // With three images, the given position is kept and the indicator is shown.
        assertEquals(View.VISIBLE, preview.indicator.getVisibility());

        ArrayList<String> many = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            many.add(i + ".png");
        }
        ImagePreviewActivity.start(RuntimeEnvironment.getApplication(), many, 2);
        ImagePreviewActivity pages = (ImagePreviewActivity) Host.start(Host.nextStarted());
        // With twelve images a count label is shown; it is 1-based, so position 2 reads 3/12 and
        // position 5 reads 6/12.
        assertEquals("3/12", pages.pageCountText.getText().toString());
        pages.viewPager.setCurrentItem(5);
        assertEquals("6/12", pages.pageCountText.getText().toString());
        Host.pass(100);
        // After the pager lays out its pages, tapping a photo closes the screen.
        View photo = pages.viewPager.getChildAt(0);
        photo.performClick();
        assertTrue(pages.isFinishing());
    }
}

/*
 * Walks the splash screen from a fresh install: the privacy dialog, the guide pages shown on first
 * entry, the launch config request, and the hand-off to MainActivity with HomeFragment as its
 * fragment class. Two MMKV flags, isAgreeYdnPrivacyProtocol and FirstTimeEntry, decide which steps
 * show, so tests that skip those steps set both flags first. mainStarted is the common end: it
 * waits for the next started intent and checks its target and its extra.
 */
package com.lormedex.ydn.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;
import com.lormedex.ydn.ui.activity.SplashActivity;
import com.lormedex.ydn.ui.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.adapter.item.SplashBannerAdapter;
import localserver.LocalServer;

/** The app's start: privacy consent, the first-run guide, the launch config, the splash ad's no fill, then Main. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() {
        Host.server();
    }

    private static Dialog privacyDialog() {
        // The latest dialog is the privacy one only while no other dialog has shown, so tests call
        // this right after the splash starts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static SplashBannerAdapter.SplashBannerHolder guidePage(SplashActivity splash, int position) {
        // ViewPager2 keeps its pages in a RecyclerView, which is its first child; the holder is
        // null for a page that is not laid out.
        RecyclerView pages = (RecyclerView) splash.banner.getViewPager2().getChildAt(0);
        return (SplashBannerAdapter.SplashBannerHolder) pages.findViewHolderForAdapterPosition(position);
    }

    /** Waits for the splash to start Main and returns its intent. */
    private static Intent mainStarted(SplashActivity splash) {
        // A one-slot array lets the lambda store the intent, since a lambda can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        Host.until(() -> (next[0] = Host.nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(HomeFragment.class, next[0].getSerializableExtra("fragmentClass"));
        // The splash finishes itself once Main has been started.
        assertTrue(splash.isFinishing());
        return next[0];
    }

    @Test
    public void newUserAcceptsPrivacyPagesGuideAndEntersMain() {
        SplashActivity splash = Host.start(SplashActivity.class);
        privacyDialog().findViewById(R.id.confirm_button).performClick();
        // Consent is stored as soon as confirm is clicked.
        assertTrue(MMKVUtils.get().getBoolean("isAgreeYdnPrivacyProtocol"));

        // the SDKs started: the launch config is asked for, then the guide shows
        Host.until(() -> splash.banner.getVisibility() == View.VISIBLE && guidePage(splash, 0) != null);
        assertNotNull(LocalServer.received(YdnApi.checkUpdate));
        // Only the last guide page shows the enter button.
        assertEquals(View.GONE, guidePage(splash, 0).button.getVisibility());
        // With 3 pages, for example, last is 2, so the loop moves to pages 1 and 2 and pauses 500
        // ms on each.
        int last = splash.banner.getRealCount() - 1;
        for (int page = 1; page <= last; page++) {
            splash.banner.setCurrentItem(page);
            Host.pass(500);
        }
        assertEquals(last, splash.banner.getCurrentItem());
        SplashBannerAdapter.SplashBannerHolder enter = guidePage(splash, last);
        assertEquals(View.VISIBLE, enter.button.getVisibility());
        enter.button.performClick();
        // Because the default is true, a missing key would fail this check; entering must store
        // false.
        assertFalse(MMKVUtils.get().getBoolean("FirstTimeEntry", true));

        // the splash ad answers no fill, the 1 s countdown runs, then Main shows the home feed
        MainActivity main = (MainActivity) Host.start(mainStarted(splash));
        // The home feed shows the game ranked first by order.
        String firstRanked = LocalServer.data().find("games", "order", 1).getString("game_name");
        Host.until(() -> Host.screen(main).contains(firstRanked));
    }

    @Test
    public void returningUserSkipsConsentAndGuide() {
        MMKVUtils.get().putBoolean("isAgreeYdnPrivacyProtocol", true);
        MMKVUtils.get().putBoolean("FirstTimeEntry", false);
        SplashActivity splash = Host.start(SplashActivity.class);
        mainStarted(splash);
        // no privacy dialog (the splash ad's wait dialog may have shown)
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // No shown dialog may carry the privacy confirm button.
            assertNull(dialog.findViewById(R.id.confirm_button));
        }
        // The guide stays hidden for a returning user.
        assertEquals(View.GONE, splash.banner.getVisibility());
    }

    @Test
    public void launchConfigFailureStillEntersMain() {
        MMKVUtils.get().putBoolean("isAgreeYdnPrivacyProtocol", true);
        MMKVUtils.get().putBoolean("FirstTimeEntry", false);
        String host = System.getProperty("ydn.host");
        // Port 1 on loopback refuses the connection, so the launch config request fails; the
        // finally block puts the old host back for later tests.
        System.setProperty("ydn.host", "http://127.0.0.1:1/");
        try {
            mainStarted(Host.start(SplashActivity.class));
        } finally {
            System.setProperty("ydn.host", host);
        }
    }

    @Test
    public void refusingPrivacyClosesTheApp() {
        SplashActivity splash = Host.start(SplashActivity.class);
        privacyDialog().findViewById(R.id.refuse_button).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(MMKVUtils.get().getBoolean("isAgreeYdnPrivacyProtocol"));
        // Two seconds pass with nothing started, so refusing only finishes the splash.
        Host.pass(2000);
        assertNull(Host.nextStarted());
    }

    @Test
    public void privacyLinkOpensTheBrowser() {
        Host.start(SplashActivity.class);
        TextView text = privacyDialog().findViewById(R.id.protocol_text);
        Spanned spanned = (Spanned) text.getText();
        // The span is looked up at the first character of the link text, and exactly one clickable
        // span must cover it.
        int at = spanned.toString().indexOf("《隐私政策》");
        ClickableSpan[] links = spanned.getSpans(at, at + 1, ClickableSpan.class);
        assertEquals(1, links.length);
        // Calling onClick directly runs what a tap on the link would run.
        links[0].onClick(text);
        Intent next = Host.nextStarted();
        assertEquals(CommonBrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Constant.Privacy, next.getStringExtra("commonUrl"));
        assertEquals("隐私政策", next.getStringExtra("commonTitle"));
    }
}

/*
 * Runs the LightPlay plugin loader the way the SDK's init would: fetching the config, downloading
 * and checking the libraries, then loading the plugin against LocalServer. load() wires a fresh
 * PluginManager, DexLoader, main-thread Handler, SdkProxy and SdkInitCallback, then runs
 * SdkInitTask on the SDK executor. It waits until the callback stores its code, where 0 means the
 * plugin loaded. Several tests call load() twice, changing the server data or the installed files
 * in between. The second run shows whether the installed plugin is kept, updated or fetched again.
 * The last test drives the status and event handlers directly, with no plugin loaded.
 */
package com.lormedex.ydn.lightplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.light.core.api.APIFactory;
import com.light.impl.IEngine;
import com.light.play.api.LightPlayView;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.ui.activity.LightPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;
import sdk.dexloader.PluginManager;
import sdk.dexloader.SdkInitTask;
import sdk.loader.EventCallbackHandler;
import sdk.loader.LightPlayViewHandler;
import sdk.loader.SdkInitCallback;
import sdk.loader.SdkLoader;
import sdk.loader.SdkProxy;
import sdk.loader.StatusCallbackHandler;
import sdk.net.ExecutorHolder;
import sdk.util.SdkUtils;

/**
 * The LightPlay plugin: its config, download, checks and loading, and the play screen it draws in. Nothing in this
 * build starts them (the SDK's init that would is not part of the app), so the tests start them as that init would.
 */
@RunWith(RobolectricTestRunner.class)
public class LightPlayTest {

    /**
     * The proxy and result fields are replaced on each load(); result stays null until the init
     * callback has answered.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private SdkProxy proxy;
    private Integer result;

    /** Loads the plugin as the SDK's init does: the loader on the SDK's executor, its result on the main thread. */
    private int load() {
        Host.server();
        PluginManager manager = PluginManager.getInstance();
        manager.context = app;
        manager.engine = new IEngine.DexLoader();
        manager.engine.context = app;
        manager.handler = new Handler(Looper.getMainLooper());
        // The proxy is also stored as SdkProxy.instance, so the play screen and the view handler
        // see the same loaded plugin.
        proxy = SdkProxy.instance = new SdkProxy();
        result = null;
        // The callback only records the code; load() returns it once Host.until sees it set.
        manager.callback = new SdkInitCallback(proxy, app, "lp-app", "lp-key", "ydn", (code, msg) -> result = code);
        SdkLoader loader = new SdkLoader();
        loader.context = app;
        loader.accessKey = "lp-key";
        // The task runs on the SDK's executor, off the main thread, while Host.until keeps the
        // main looper turning.
        ExecutorHolder.executor.execute(new SdkInitTask(manager, loader));
        Host.until(() -> result != null);
        return result;
    }

    private File lib(String name) {
        return new File(SdkUtils.soLibDir(app), name);
    }

    @Test
    public void pluginIsFetchedCheckedAndLoaded() {
        assertEquals(0, load());
        // The access key given to the loader is sent with the config request.
        assertEquals("lp-key", LocalServer.received("sdk/config").param("access_key"));
        assertTrue(lib("liblightplay-coree.so").exists());
        assertTrue(proxy.isReady());
        // The key given to SdkInitCallback is the one the loaded SDK object holds.
        assertEquals("the app's key reached the SDK", "lp-key", ((APIFactory.LightPlay) proxy.sdkObject).appKey);
    }

    @Test
    public void playScreenShowsThePluginViewAndStartsPlay() {
        assertEquals(0, load());
        LightPlayActivity screen = Host.start(LightPlayActivity.class);
        // the plugin calls back through a proxy of its listener when the view may be shown
        Runnable ready = (Runnable) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Runnable.class},
                new LightPlayViewHandler(proxy));
        // Running the proxy invokes LightPlayViewHandler, which puts the plugin's view into the
        // screen's container.
        ready.run();
        View view = screen.lightPlayView.getChildAt(0);
        assertTrue(view instanceof LightPlayView);
        // The view shown in the container's first child is the same object the plugin holds as its
        // play view.
        assertSame(view, ((APIFactory.LightPlay) proxy.sdkObject).playView);
    }

    @Test
    public void configSayingNoUpdateKeepsTheInstalledPlugin() {
        assertEquals(0, load());
        // With nothing hosted, a second 0 can only mean that no download was attempted.
        LocalServer.data().array("lpPluginHosted").clear(); // a download would fail now
        assertEquals(0, load());
        // The second config request reports the installed version, which lets the server answer
        // that no update is needed.
        assertEquals("6.40.2", LocalServer.received("sdk/config").param("local_version"));
    }

    @Test
    public void failedDownloadIsReportedWithItsCode() {
        Host.server();
        LocalServer.data().array("lpPluginHosted").clear();
        // the failed download leaves an empty digest, which the md5 check refuses, three times
        assertEquals(111, load());
        assertFalse(proxy.isReady());
        Host.until(() -> LocalServer.received("sdk/report") != null);
        String desc = LocalServer.received("sdk/report").param("desc");
        // Three attempts are reported as two retries after the first, under error code 111.
        assertTrue(desc, desc.contains("ErrorCode:111") && desc.contains("retryTime_download=2"));
    }

    @Test
    public void failedUpdateFallsBackToTheInstalledPlugin() {
        assertEquals(0, load());
        // The config now points to a version the download host lacks, so the update fails.
        LocalServer.data().object("lpPlugin").put("version", "6.41.0"); // published, not on the download host
        assertEquals(0, load());
        assertEquals("6.41.0", LocalServer.received("sdk/plugin").param("version"));
        // After the failed update, the stored plugin info still names the installed version, which
        // is the one loaded.
        assertTrue(SdkLoader.getPrefs(app).getString("sdk_info", "").contains("6.40.2"));
    }

    @Test
    public void damagedInstalledLibraryIsFetchedAgain() throws Exception {
        assertEquals(0, load());
        byte[] good = Files.readAllBytes(lib("libxrtc_router.so").toPath());
        // Overwriting the file with a single byte corrupts one installed library.
        try (FileOutputStream out = new FileOutputStream(lib("libxrtc_router.so"))) {
            out.write(1);
        }
        assertEquals(0, load());
        // The corrupt library makes the loader send no local_version, so the config asks for a
        // full download.
        assertNull("a damaged plugin is not offered as installed", LocalServer.received("sdk/config").param("local_version"));
        // The download restores the library byte for byte.
        assertTrue(Arrays.equals(good, Files.readAllBytes(lib("libxrtc_router.so").toPath())));
    }

    @Test
    public void pluginStatusAndErrorsReachTheAppsListeners() throws Throwable {
        SdkProxy proxy = new SdkProxy();
        List<String> got = new ArrayList<>();
        // The lambdas keep only status, prepareTime and msg; isStart and line are dropped.
        proxy.statusCallback = (status, isStart, prepareTime, line, msg) -> got.add("status " + status + " " + prepareTime + " " + msg);
        proxy.eventCallback = (status, line, msg) -> got.add("error " + status + " " + msg);
        // Arguments follow the order status, isStart, prepareTime, line, msg, so 2, 300 and
        // "playing" appear in the record.
        new StatusCallbackHandler(proxy).invoke(null, null, new Object[]{2, 1, 300, 1, "playing"});
        new EventCallbackHandler(proxy).invoke(null, null, new Object[]{5001, 1, "lost"});
        // Order matters: the status arrives before the error, and each handler forwards its call
        // only to its own listener.
        assertEquals(Arrays.asList("status 2 300 playing", "error 5001 lost"), got);
    }
}

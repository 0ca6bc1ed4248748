package com.lormedex.ydn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyConfig;
import com.galririx.cloudgamesdk.view.RemoteDesktopView;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.MMKVUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/** The host's part for tests and the start example: the local server, time passing, screens started as asked. */
public final class Host {

    private Host() {
    }

    private static Object testOfServerData;

    /** Starts the local server (once per JVM) and points the app at it; each test begins with the shipped data. */
    public static String server() {
        try {
            String url = LocalServer.start();
            if (testOfServerData != RuntimeEnvironment.getApplication()) {
                testOfServerData = RuntimeEnvironment.getApplication();
                LocalServer.reset();
                // a new process for each test: the host's own caches start empty too
                ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
                // a decoder for the stream's format, as the device has: it hands on what it is given
                ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(1 << 20, 1 << 20, (in, out) -> out.put(in)));
                java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
                cache.setAccessible(true);
                ((java.util.Map<?, ?>) cache.get(null)).clear();
            }
            return url;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets ms of time pass: the app's requests in flight get their answers (the network answers within the time that
     * passes, however loaded this machine is), and what is due on the main thread runs.
     */
    public static void pass(long ms) {
        for (long t = 0; t < ms; t += 50) {
            long deadline = System.currentTimeMillis() + 10_000;
            do {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            } while (requestsInFlight() > 0 && System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Lets time pass until no request of the app is in flight, those that the answers start included. */
    public static void settle() {
        do {
            pass(50);
        } while (requestsInFlight() > 0);
    }

    private static int requestsInFlight() {
        EasyConfig config = EasyConfig.getInstance();
        return config == null ? 0 : config.getClient().dispatcher().runningCallsCount();
    }

    /**
     * Lets time pass until the condition holds: up to 15 s of the app's clock, then real time only (a loaded machine
     * answers HTTP slowly); fails after 30 s of real time.
     */
    public static void until(BooleanSupplier condition) {
        long simulated = 0;
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not reached");
            }
            if (simulated < 15_000) {
                pass(50);
                simulated += 50;
            } else {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Starts an activity as the system does (create, start, resume, visible). */
    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        surfaces(activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * The system's part for the shown SurfaceViews: each gets its surface, its holder's callbacks told of it (its size
     * the view's); a GLSurfaceView's renderer gets its GL surface on a thread of its own, as its GL thread would.
     */
    private static void surfaces(View view) {
        if (view instanceof SurfaceView && view.isShown()) {
            ShadowSurfaceView.FakeSurfaceHolder fake = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            Rect frame = new Rect(0, 0, view.getWidth(), view.getHeight());
            SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                    new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) ->
                            method.getName().equals("getSurfaceFrame") ? frame : method.invoke(fake, args));
            for (SurfaceHolder.Callback callback : new ArrayList<>(fake.getCallbacks())) {
                if (callback != view) {
                    callback.surfaceCreated(holder);
                    callback.surfaceChanged(holder, PixelFormat.RGBA_8888, frame.width(), frame.height());
                }
            }
            if (view instanceof GLSurfaceView) {
                GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(view, "mRenderer");
                new Thread(() -> {
                    renderer.onSurfaceCreated(null, null);
                    renderer.onSurfaceChanged(null, frame.width(), frame.height());
                }, "GLThread (host)").start();
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            surfaces(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The host's part once a test is done with the screen: its stream ends, as the end of the process ends it, so
     * that nothing of it reaches the next test.
     */
    public static void leave(RemoteDesktopView remoteView) {
        if (remoteView == null) {
            return;
        }
        try {
            remoteView.stop();
        } catch (RuntimeException notRunning) {
            // not connecting or connected
        }
        until(() -> ReflectionHelpers.getField(remoteView, "status") != RemoteDesktopView.PlayerState.STOPING);
    }

    /** Signs a data-file user in on the server and stores the token as the app does after login. */
    public static JSONObject login(String phone) {
        server();
        JSONObject user = LocalServer.data().userByPhone(phone);
        String token = LocalServer.data().signIn(user);
        MMKVUtils.get().putString(Constant.UserToken, token);
        MMKVUtils.get().putString(Constant.AccessCode, user.getString("code"));
        EasyConfig.getInstance().getHeaders().put("AccessToken", token);
        EasyConfig.getInstance().getHeaders().put("AccessCode", user.getString("code"));
        return user;
    }

    /** The visible texts of a view tree, one per line, each with its view's type and id name. */
    public static String screen(View root) {
        StringBuilder out = new StringBuilder();
        describe(root, out, "");
        return out.toString();
    }

    /** What the activity and the latest dialog show. */
    public static String screen(Activity activity) {
        String text = screen(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text += "[dialog]\n" + screen(dialog.getWindow().getDecorView());
        }
        return text;
    }

    private static void describe(View view, StringBuilder out, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int pkg = view.getId() >>> 24;
        String id = pkg == 0x7f || pkg == 0x01 ? idName(view) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(indent).append(view.getClass().getSimpleName()).append(id).append(": ")
                    .append(((TextView) view).getText()).append('\n');
        } else if (!(view instanceof ViewGroup) || !id.isEmpty()) {
            out.append(indent).append(view.getClass().getSimpleName()).append(id).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out, id.isEmpty() ? indent : indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}

package com.lormedex.ydn;

import android.app.Activity;
import android.content.Intent;

import com.lormedex.ydn.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): starts the local server, then the app under Robolectric from SplashActivity, or from
 * the activity named by -Dactivity=..., and prints what each screen shows as it goes, for -Dseconds=... (default 20).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("local server: " + Host.server());
        String name = System.getProperty("activity", SplashActivity.class.getName());
        Activity activity = Host.start(new Intent(RuntimeEnvironment.getApplication(), Class.forName(name)));
        String shown = "";
        long seconds = Long.getLong("seconds", 20);
        for (long t = 0; t < seconds * 1000; t += 250) {
            Host.pass(250);
            Intent next = Host.nextStarted();
            if (next != null) {
                activity = Host.start(next);
            }
            String screen = Host.screen(activity);
            if (!screen.equals(shown)) {
                shown = screen;
                System.out.println("== " + activity.getClass().getSimpleName() + " (" + t / 1000.0 + " s)");
                System.out.print(screen);
            }
        }
    }
}

package com.lormedex.ydn.profile;

import android.app.Activity;
import android.content.Intent;

import com.lormedex.ydn.Host;
import com.lormedex.ydn.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void scratch() {
        Host.login("13800138000");
        Class<?>[] screens = {BalanceDetailActivity.class, HelpDetailActivity.class, CommonBrowserActivity.class, GameBrowserViewActivity.class};
        for (Class<?> c : screens) {
            try {
                Activity a = Host.start(new Intent(RuntimeEnvironment.getApplication(), c).putExtra("helpId", 1).putExtra("helpTitle", "t").putExtra("commonUrl", "http://127.0.0.1:1/x").putExtra("commonTitle", "T"));
                Host.pass(1500);
                System.out.println("==== " + c.getSimpleName());
                System.out.println(Host.screen(a));
            } catch (Throwable t) {
                System.out.println("==== " + c.getSimpleName() + " FAILED");
                t.printStackTrace(System.out);
            }
        }
    }
}

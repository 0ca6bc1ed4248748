package com.lormedex.ydn.browse;

import android.app.Activity;

import com.lormedex.ydn.Host;
import com.lormedex.ydn.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        Host.server();
        if (System.getProperty("login") != null) Host.login("13800138000");
        Activity a = Host.start(Class.forName(System.getProperty("probe", MainActivity.class.getName())).asSubclass(Activity.class));
        Host.pass(3000);
        System.out.println(Host.screen(a));
        System.out.println("TOAST " + Ui.toast());
    }
}

package com.lormedex.ydn.apps;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.arialyy.aria.core.Aria;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.ui.activity.AppDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Dev14Probe {
    @Test
    public void probe() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Host.login("13800138000");
        Application app = RuntimeEnvironment.getApplication();
        Aria.init(app);
        AppDetailActivity a = Host.start(AppDetailActivity.class, new Intent(app, AppDetailActivity.class).putExtra("appId", 501L));
        Host.pass(1000);
        System.out.println(Host.screen(a));
        System.out.println("recommend " + a.appAdapter.getItemCount()+" "+a.appAdapter.getData());
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        a.tv_button.performClick();
        for (int i = 0; i < 20; i++) {
            Host.pass(250);
            com.arialyy.aria.core.download.DownloadEntity de = a.downloader.getTaskList() == null ? null : a.downloader.getTaskList().get(0);
            System.out.println("button: " + a.tv_button.getText() + (de == null ? "" : " state " + de.getState() + " size " + de.getFileSize() + " pct " + de.getPercent() + " file " + new java.io.File(de.getFilePath()).length()));
        }
        System.out.println(Host.screen(a));
        System.out.println("started " + Host.nextStarted());
        System.out.println("received " + localserver.LocalServer.received("apps/example.notes.apk").headers.entrySet());
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            System.out.println("THREAD " + e.getKey().getName() + " " + e.getKey().getState());
            for (StackTraceElement el : e.getValue()) System.out.println("    " + el);
        }
    }
}

package com.lormedex.ydn.apps;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.manager.ThreadTaskManager;
import com.arialyy.aria.core.queue.DTaskQueue;
import com.arialyy.aria.core.scheduler.TaskSchedulers;
import com.arialyy.aria.core.task.DownloadTask;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.base.Constant;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/** What the app-store tests share: the device the downloads run on, and apps installed or removed on it. */
final class Store {

    private Store() {
    }

    static final String STORAGE_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    static final String STORAGE_READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    /** The apps installed on the device in this test. */
    private static final List<PackageInfo> INSTALLED = new ArrayList<>();

    /**
     * The device and the app's start as the download framework (Aria) needs them: the install-time INTERNET
     * permission a device grants, free storage, mounted (Aria writes its crash logs there; with none mounted, as
     * Robolectric has it, into "nulllog/" in the working folder), Android's own HttpURLConnection (Robolectric leaves
     * the JDK's, whose header names are case-sensitive, so Aria would read no file length), and Aria set up as
     * SplashActivity does.
     * Aria lives as long as the JVM: each test starts without the earlier tests' listeners (and tasks, see leave).
     */
    static void device() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        if (System.getProperty("ydn.androidHttp") == null) {
            System.setProperty("ydn.androidHttp", "1");
            URL.setURLStreamHandlerFactory(protocol -> "http".equals(protocol) ? new com.android.okhttp.HttpHandler() : null);
        }
        Aria.init(app);
        // the download listeners of the screens of earlier tests (an app process that is gone; nothing destroys them)
        ReflectionHelpers.<Map<?, ?>>getField(TaskSchedulers.getInstance(), "mObservers").clear();
        Aria.get(app).getDownloadConfig().setMaxTaskNum(3);
        INSTALLED.clear();
        listInstalled();
        Constant.installPackageList = new ArrayList<>();
    }

    /**
     * Ends the test's downloads while the main thread still runs: Aria finishes removing a task through it, and what
     * waits there when a test ends is dropped, leaving a half-removed task that keeps its URL from starting again.
     * A download's loader looks at it once a second, and its first look after the download ended stops every thread
     * of its URL, those of a new download of that URL too: a finished download is removed after that look (and a test
     * that removes one itself waits for it too), and the test ends once no URL has threads left and the download
     * threads have ended.
     */
    static void leave() {
        ThreadTaskManager threads = ThreadTaskManager.getInstance();
        Host.until(() -> tasks().stream().allMatch(task -> task.getState() != DownloadEntity.STATE_COMPLETE || finished(task)));
        Aria.download(RuntimeEnvironment.getApplication()).removeAllTask(true);
        DTaskQueue queue = DTaskQueue.getInstance();
        Host.until(() -> tasks().isEmpty() && queue.getCurrentExePoolNum() == 0 && queue.getCurrentCachePoolNum() == 0
                && ReflectionHelpers.<Map<?, ?>>getField(threads, "mThreadTasks").isEmpty() && threadsEnded());
    }

    /** Aria's download threads have all ended (a stopped one still writes what it has read). */
    static boolean threadsEnded() {
        return ReflectionHelpers.<ThreadPoolExecutor>getField(ThreadTaskManager.getInstance(), "mExePool").getActiveCount() == 0;
    }

    /** The download tasks the app has. */
    static List<DownloadEntity> tasks() {
        List<DownloadEntity> tasks = Aria.download(RuntimeEnvironment.getApplication()).getTaskList();
        return tasks == null ? new ArrayList<>() : tasks;
    }

    /** The task of the package, or null. */
    static DownloadEntity task(String packageName) {
        for (DownloadEntity task : tasks()) {
            if (task.getStr().contains("\"package_name\":\"" + packageName + "\"")) {
                return task;
            }
        }
        return null;
    }

    /**
     * The installer has installed the package (with a launcher screen): the device's "pm list package -3" (stubs/bin)
     * lists it, and the system broadcasts it, so that the screens open read the list again.
     */
    static void install(String packageName, String version) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(packageName, packageName + ".MainActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        INSTALLED.add(info);
        listInstalled();
        broadcast(Intent.ACTION_PACKAGE_ADDED, packageName);
    }

    /** The user has removed the package (the system's uninstall screen): the broadcast, and the list without it. */
    static void remove(String packageName) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage(packageName);
        INSTALLED.removeIf(info -> info.packageName.equals(packageName));
        listInstalled();
        broadcast(Intent.ACTION_PACKAGE_REMOVED, packageName);
    }

    /** What the device's "pm" lists: the installed packages' names (the file PM_PACKAGES, see pom.xml). */
    private static void listInstalled() {
        StringBuilder names = new StringBuilder();
        for (PackageInfo info : INSTALLED) {
            names.append(info.packageName).append('\n');
        }
        try {
            Files.write(Paths.get(System.getenv("PM_PACKAGES")), names.toString().getBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The download has ended: complete, and its loader has had its last look (see leave). */
    static boolean finished(DownloadEntity task) {
        return task != null && task.getState() == DownloadEntity.STATE_COMPLETE && !ThreadTaskManager.getInstance().taskIsRunning(task.getKey());
    }

    /** The bytes that the package's running download has. */
    static long progress(String packageName) {
        DownloadEntity entity = task(packageName);
        DownloadTask task = entity == null ? null : DTaskQueue.getInstance().getTask(entity.getKey());
        return task == null ? 0 : task.getCurrentProgress();
    }

    private static void broadcast(String action, String packageName) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action, Uri.parse("package:" + packageName)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

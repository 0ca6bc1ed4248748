/*
 * Lists the device's third-party packages by running the shell command "pm list package -3". It
 * resolves each reported name to a PackageInfo, appends the result to the caller's packageList,
 * and then publishes that same list in Constant.installPackageList. The work blocks on the child
 * process, so the caller picks the thread by where it runs this Runnable. Any failure stops the
 * scan early but still publishes what was gathered.
 */
package app.captcha;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.base.https.Logger;
import com.lormedex.ydn.base.Constant;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * @Description: 应用包加载器
 */
public final class InstalledPackageLoader implements Runnable {
    public final Activity activity;
    /**
     * Shared with the caller: entries are appended in place, and the same list object ends up in
     * Constant.installPackageList.
     */
    public final List packageList;

    public InstalledPackageLoader(Activity activity, List packageList) {
        this.activity = activity;
        this.packageList = packageList;
    }

    @Override
    public final void run() {
        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            PackageManager pm = activity.getPackageManager();
            // The -3 filter limits the output to third-party (non-system) packages.
            final String command = "pm list package -3";
            process = Runtime.getRuntime().exec(command);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (true) {
                String line;
                if ((line = bufferedReader.readLine()) == null) {
                    break;
                }
                // Each output line has the form "package:<name>", so a line such as
                // "package:com.example.app" becomes "com.example.app" before the lookup.
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(line.replace("package:", ""), 256);
                packageList.add(packageInfo);
                // loadLabel is used only for this log line.
                Logger.d("runCommand, line=" + line + "packageInfo.packageName:" + packageInfo.applicationInfo.loadLabel(pm).toString());
            }
        } catch (Exception e) {
            // Any exception, such as a package uninstalled between listing and lookup, ends the
            // loop. Entries already added are kept.
            Logger.d("runCommand,e=" + e);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
            // The child process is destroyed even after a failure, so no pm process is left
            // running.
            if (process != null) {
                process.destroy();
            }
        }

        // Runs after the finally block, so the list is published on both the normal path and the
        // failed path.
        Constant.installPackageList = packageList;

    }
}

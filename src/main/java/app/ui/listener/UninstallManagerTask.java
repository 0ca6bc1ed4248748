/*
 * A task that calls loadInstalledApps on UninstallManagerActivity. Exceptions from that call are
 * printed and swallowed, but a null activity still throws from requireNonNull before the try.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.UninstallManagerActivity;

import java.util.Objects;

public final class UninstallManagerTask implements Runnable {
    public final UninstallManagerActivity activity;

    public UninstallManagerTask(UninstallManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(activity);
        try {
            activity.loadInstalledApps();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

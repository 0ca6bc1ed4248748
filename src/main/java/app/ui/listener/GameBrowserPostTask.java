/*
 * A Runnable that, when run, gives the browser client's activity a ReloadBrowserClickListener
 * built around that same client as its retry listener.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.GameBrowserViewActivity;

public final class GameBrowserPostTask implements Runnable {
    public final GameBrowserViewActivity.BrowserPageClient holder;

    @Override
    public final void run() {
        GameBrowserViewActivity.BrowserPageClient client = holder;
        client.activity.setRetryListener(new ReloadBrowserClickListener(client));
    }

    public GameBrowserPostTask(GameBrowserViewActivity.BrowserPageClient client) {
        this.holder = client;
    }
}

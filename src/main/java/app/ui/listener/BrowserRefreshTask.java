/*
 * Runnable that sets a new ReloadClickListener, built for the given WebClient, as the retry
 * listener of that WebClient's activity.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.CommonBrowserActivity;

/** Hands a reload listener to the browser activity. */
public final class BrowserRefreshTask implements Runnable {
  public final CommonBrowserActivity.WebClient owner;

  public BrowserRefreshTask(CommonBrowserActivity.WebClient owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    CommonBrowserActivity.WebClient owner = this.owner;
    owner.activity.setRetryListener(new ReloadClickListener(owner));
  }
}

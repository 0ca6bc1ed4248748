/*
 * Pull-to-refresh callback that makes the collection page reload its list by calling loadList with
 * the argument 2.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.CollectActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** Refresh-layout callback for the collection page. */
public final class CollectRefreshListener implements OnRefreshListener {
  public final CollectActivity activity;

  public CollectRefreshListener(CollectActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh(RefreshLayout layout) {
    activity.loadList(2);
  }
}

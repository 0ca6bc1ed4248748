package app.ui.listener;

import com.lormedex.ydn.ui.activity.CollectActivity;

/** Refresh-layout callback for the collection page. */
public final class CollectRefreshListener implements l.d0.a.b.d.f.e_2 {
  public final CollectActivity activity;

  public CollectRefreshListener(CollectActivity activity) {
    this.activity = activity;
  }

  /**
   * Every refresh callback reloads the list with the fixed argument 2.
   */
  @Override
  public final void b(l.d0.a.b.d.c.f_2 layout) {
    activity.loadList(2);
  }
}

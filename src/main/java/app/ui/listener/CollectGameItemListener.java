/*
 * Holds the collection activity for GameCollectAdapter collect callbacks; it overrides no methods,
 * so the interface's default methods apply.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.CollectActivity;
import com.lormedex.ydn.ui.adapter.GameCollectAdapter;

/** Adapter callback for the collection page. */
public final class CollectGameItemListener implements GameCollectAdapter.CollectListener {
  public final CollectActivity activity;

  public CollectGameItemListener(CollectActivity activity) {
    this.activity = activity;
  }
}

package app.ui.listener;

import com.lormedex.ydn.ui.activity.GamePlayActivity;

/**
 * Runnable that hides the dialog of the activity reached through owner.
 */
public final class GamePlayDialogHideTask implements Runnable {
  public final GamePlayActivity.PlayCallback owner;

  public GamePlayDialogHideTask(GamePlayActivity.PlayCallback owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.activity.hideDialog();
  }
}

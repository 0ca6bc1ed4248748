/*
 * Runnable that calls hideDialog on the game play activity, the same action as
 * GamePlayDialogDismissTask.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.GamePlayActivity;

public final class GamePlayDialogHideTask implements Runnable {
  public final GamePlayActivity owner;

  public GamePlayDialogHideTask(GamePlayActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.hideDialog();
  }
}

/*
 * Runnable that gives the activity's remoteView input focus, and on Android O or later also
 * requests pointer capture for it.
 */
package app.ui.listener;

import android.os.Build;

import com.lormedex.ydn.ui.activity.GamePlayActivity;

/** Requests pointer capture and focus for the remote view. */
public final class GamePlayFocusTask implements Runnable {
  public final GamePlayActivity activity;

  public GamePlayFocusTask(GamePlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    GamePlayActivity a = activity;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // requestPointerCapture exists only from API 26, so older devices take the branch that only
      // requests focus.
      a.remoteView.requestPointerCapture();
      a.remoteView.requestFocus();
    } else {
      a.remoteView.requestFocus();
    }
  }
}

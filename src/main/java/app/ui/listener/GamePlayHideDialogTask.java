/*
 * A Runnable that only calls hideDialog on the game activity when it runs.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.GamePlayActivity;

public final class GamePlayHideDialogTask implements Runnable {
    public final  GamePlayActivity owner;

    public GamePlayHideDialogTask(GamePlayActivity owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        owner.hideDialog();
    }
}

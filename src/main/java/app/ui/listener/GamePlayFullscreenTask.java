/*
 * Hides the activity's dialog and hides the system bars through ImmersionBar. It then gives focus
 * to remoteView. On API 26 and above, it also requests pointer capture so mouse input goes to that
 * view.
 */
package app.ui.listener;

import android.os.Build;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lormedex.ydn.ui.activity.GamePlayActivity;

// 【游戏】设置全屏
public final class GamePlayFullscreenTask implements Runnable {
    public final  GamePlayActivity activity;

    public GamePlayFullscreenTask(GamePlayActivity gamePlayActivity) {
        this.activity = gamePlayActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        activity.hideDialog();
        ImmersionBar.with(activity).hideBar(BarHide.FLAG_HIDE_BAR).init();
        if (Build.VERSION.SDK_INT >= 26) {
            activity.remoteView.requestPointerCapture();
            activity.remoteView.requestFocus();
        } else {
            activity.remoteView.requestFocus();
        }
    }
}

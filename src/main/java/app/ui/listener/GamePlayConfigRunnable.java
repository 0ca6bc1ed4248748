/*
 * Applies the initial remote-play setup on the game-play activity. It sets mouse control, an
 * encode bitrate of 5000, and the cloud-coin balance in the control view. It then shows a loading
 * dialog and schedules GamePlayFullscreenTask after a delay of 4_000.
 */
package app.ui.listener;

import com.galririx.cloudgamesdk.view.ControlModel;
import com.lormedex.ydn.ui.activity.GamePlayActivity;

    public final class GamePlayConfigRunnable implements Runnable {
        public final GamePlayActivity activity;

        public GamePlayConfigRunnable(GamePlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            GamePlayActivity activity = this.activity;
            activity.remoteView.setControlModel(ControlModel.MOUSE);
            activity.remoteView.setEncodeBitrate(5000);
            activity.controlView.setPearls(activity.clusterEntity.getCloud_coin());
            // The dialog is shown before the delayed task is posted, so it is up for the whole
            // delay.
            activity.showDialog("配置加载中...");
            activity.postDelayed(new GamePlayFullscreenTask(activity), 4_000);
        }
    }

/*
 * Updates the play-time and network delay readouts on the game play screen on each RxJava tick.
 * The emitted value is ignored.
 */
package app.ui.listener;

import com.galririx.cloudgamesdk.view.StatisticsData;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.activity.GamePlayActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class StatisticsTicker implements Consumer<Long> {

    public final GamePlayActivity activity;

    public StatisticsTicker(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Long integer) {
        long now= System.currentTimeMillis();

        //计算已玩时长
        if (null != activity.controlView) {
            // Elapsed time is now minus startTimeMillis; for example, a start at 1000 and now at
            // 61000 passes 60000 to formatTimeStr.
            activity.controlView.setSurplusTime(Utils.formatTimeStr( (now-activity.startTimeMillis )));
        }
        //计算网络时延
        if (null != activity.topControlView) {
            StatisticsData statisticsData = activity.remoteView.getStatisticsData();
            // With no statistics available the label reads "0ms"; otherwise it shows recvTime
            // followed by "ms".
            activity.topControlView.setDelayTime((statisticsData == null ? "0" : statisticsData.recvTime )+ "ms");

        }
    }
}

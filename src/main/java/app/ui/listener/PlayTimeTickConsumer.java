/*
 * RxJava consumer run on each tick for EasyPlayActivity; the tick value itself is unused. It
 * refreshes the elapsed-play label on the left panel. Depending on a stored setting, it also shows
 * or hides the latency label on the right panel.
 */
package app.ui.listener;

import android.view.View;

import com.galririx.cloudgamesdk.view.StatisticsData;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.activity.EasyPlayActivity;

import app.util.text.TextHelper;

/**
 * 游玩时长统计
 *
 */
public final class PlayTimeTickConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final EasyPlayActivity activity;


    @Override
    public final void accept(Object aLong) {
        if (activity.cv_left != null && activity.cv_left.getTimeTextView() != null) {
            // Elapsed time is the current time minus activity.startTime in milliseconds, formatted
            // by Utils.formatTimeStr.
            activity.cv_left.getTimeTextView().setText(Utils.formatTimeStr(System.currentTimeMillis() - activity.startTime));
        }

        // The openMonitor flag in MMKV storage defaults to true, so latency shows until the flag
        // is switched off.
        if (MMKVUtils.get().getBoolean("openMonitor", true)) {
            if (activity.cv_right != null && activity.cv_right.getDelayTextview() != null) {
                activity.cv_right.getDelayTextview().setVisibility(View.VISIBLE);

                StatisticsData sd = activity.remoteView.getStatisticsData();
                if (sd == null) {
                    activity.cv_right.getDelayTextview().setText("延迟 0ms");
                } else {
                    // The latency shown is the stream statistics' recvTime, so 42 becomes "延迟
                    // 42ms"; with no statistics yet the label reads 0ms.
                    String ms = sd.recvTime + "ms";
                    activity.cv_right.getDelayTextview().setText(TextHelper.newBuilderOf("延迟 ").append(ms).toString());
                }
            }
        } else {
            if (activity.cv_right != null && activity.cv_right.getDelayTextview() != null) {
                activity.cv_right.getDelayTextview().setVisibility(View.GONE);
            }
        }
    }

    public PlayTimeTickConsumer(EasyPlayActivity easyPlayActivity) {
        this.activity = easyPlayActivity;
    }
}

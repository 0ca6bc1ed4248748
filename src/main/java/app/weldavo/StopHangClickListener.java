/*
 * Handles a tap on the rest-time area. It stops the ticker, closes the game float, clears the
 * saved remaining hang time, posts a RemoteViewStop event on the event bus, and shows the
 * hang-ended dialog.
 */
package app.weldavo;

import android.view.View;

import com.lzf.easyfloat.EasyFloat;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.EventMessage;
import com.lormedex.ydn.helper.EventBusUtils;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.MainActivity;

public final class StopHangClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public StopHangClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.cancelTimer();
        EasyFloat.dismiss("GameEasyFloat");

        // Storing 0 means the next ConnectDialogBinder bind starts the activity's
        // hangTimeRemaining at 0.
        MMKVUtils.get().putLong("surplusHangTime", 0L);
        // The event carries only the RemoteViewStop code with a null flag.
        EventMessage<?> event = (new EventMessage.Builder<>())
                .setCode(Constant.RemoteViewStop)
                .setFlag(null)
                .create();
        EventBusUtils.post(event);
        activity.showHangEndDialog();
    }
}

/*
 * Per-tick consumer for the one-second interval started in ConnectDialogBinder. It ignores the
 * emitted tick value and asks the activity to update the countdown in the bound TextView.
 */
package app.weldavo;

import android.widget.TextView;

import com.lormedex.ydn.entity.WeldaVoEntity;
import com.lormedex.ydn.ui.MainActivity;

public final class TimerTextUpdater implements io.reactivex.rxjava3.functions.Consumer {
    public final MainActivity activity;
    public final TextView textView;
    public final WeldaVoEntity entity;

    public TimerTextUpdater(MainActivity activity, TextView textView, WeldaVoEntity entity) {
        this.activity = activity;
        this.textView = textView;
        this.entity = entity;
    }

    @Override
    public final void accept(Object o) {
        activity.updateCountdown(textView);
    }
}

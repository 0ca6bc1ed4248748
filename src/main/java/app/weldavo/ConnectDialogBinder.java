/*
 * Fills in the floating game window's view when EasyFloat invokes this binder. The rest-time area
 * is wired to stop hanging and the play button to open the game. The entity's icon and name are
 * shown, and a one-second ticker refreshes the countdown on the main thread. The binder also seeds
 * the activity's elapsed and remaining hang counters and starts the heartbeat client for the given
 * mode. Each view lookup is null-checked, so a layout without a given view just skips that step.
 */
package app.weldavo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormedex.ydn.R;
import com.lormedex.ydn.entity.WeldaVoEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.CommonHeartBeatHelper;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.MainActivity;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class ConnectDialogBinder implements com.lzf.easyfloat.interfaces.OnInvokeView {
    public final MainActivity activity;
    public final WeldaVoEntity entity;
    public final String mode;

    public ConnectDialogBinder(MainActivity activity, WeldaVoEntity entity, String mode) {
        this.activity = activity;
        this.entity = entity;
        this.mode = mode;
    }

    @Override
    public final void invoke(View view) {

        // Fails with NullPointerException before any listener captures a null activity.
        Objects.requireNonNull(activity);

        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvPlay = view.findViewById(R.id.tv_play);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        RelativeLayout rlRestTime = view.findViewById(R.id.rl_rest_time);

        if (rlRestTime != null) {
            rlRestTime.setOnClickListener(new StopHangClickListener(activity));
        }
        if (tvPlay != null) {
            tvPlay.setOnClickListener(new GamePlayClickListener(activity, entity, mode));
        }

        if (entity != null) {
            String app = entity.getAppName();
            String img = entity.getCover();

            // Seeds the activity's counters before the ticker starts. Remaining hang time is read
            // from the MMKV key "surplusHangTime" and is 0 when nothing is stored;
            // StopHangClickListener writes 0 to the same key.
            activity.elapsedSeconds = entity.getConnectedTime();
            activity.hangTimeRemaining = MMKVUtils.get().getLong("surplusHangTime", 0L);

            if (ivIcon != null) {
                CoilHelper.Companion.get().loadImageCircle(ivIcon, img);
            }
            if (tvName != null){
                tvName.setText(app);
            }
            if (tvTime != null) {
                // cancelTimer runs before activity.disposable is overwritten, so the reference to
                // an earlier ticker subscription is not lost before it can be cancelled.
                activity.cancelTimer();
                // Emits every 1000 ms on the io scheduler, while each tick is delivered on the
                // main thread so TimerTextUpdater may touch the TextView; stream errors go to
                // ErrorLogConsumer.
                activity.disposable = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread())   //切回主线程修改UI
                        .subscribe(new TimerTextUpdater(activity, tvTime, entity), ErrorLogConsumer.INSTANCE);
            }
            // Heartbeat setup runs only when an entity is present. The activity is registered as
            // the beat callback before the client is initialised for this mode and sending starts.
            CommonHeartBeatHelper.getInstance().setBeatCallBack(activity);
            CommonHeartBeatHelper.getInstance().initHeartbeatClient(mode);
            CommonHeartBeatHelper.getInstance().sendHeartbeatExecution();
        }
    }
}

/*
 * Shows a bottom, non-cancelable queue dialog with the user's avatar and a spinning loading image,
 * and fetches queue status as soon as it is built. A reply with no queue entry stops polling and
 * opens a success dialog. Otherwise the rank is shown and a 30-second RxJava interval is
 * restarted, and its ticks call loadQueueStatus again on the main thread. timerDisposable is the
 * shared state that cancelTimer clears. Tapping stay hands the dialog to the callback; tapping
 * exit opens a confirm dialog.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.base.toast.ToastUtils;
import com.lormedex.ydn.AppApplication;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.entity.QueueEntity;
import com.lormedex.ydn.helper.AnimUtils;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.widget.dialog.ExitLineUpDialog;
import com.lormedex.ydn.widget.dialog.LineUpSuccessDialog;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public final class LineUpDialog extends BaseDialog.Builder<LineUpDialog> {

    public final ImageView avatarView;
    public final ImageView loadingView;
    public final ImageView closeView;
    public final TextView exitText;
    public final LinearLayout stayLayout;
    public final TextView rankText;
    public final RelativeLayout queueButton;
    public final RelativeLayout contentLayout;

    /**
     * Receives the dialog when stay is tapped; while it is null, the tap is ignored.
     */
    public LineUpCallback lineUpCallback;

    @SuppressLint("MissingInflatedId")
    public LineUpDialog(Context context, String cover) {
        super(context);
        setContentView(R.layout.dialog_line_up);
        setGravity(Gravity.BOTTOM);
        setAnimStyle(AnimAction.ANIM_BOTTOM);
        setCancelable(false);
        setBackgroundDimAmount(0.5f);
        setCanceledOnTouchOutside(false);

        avatarView = findViewById(R.id.iv_avatar);
        loadingView = findViewById(R.id.iv_refresh);
        closeView = findViewById(R.id.iv_close);
        stayLayout = findViewById(R.id.ll_stay);
        exitText = findViewById(R.id.tv_stop);
        rankText = findViewById(R.id.tv_rank);
        queueButton = findViewById(R.id.fl_button);
        contentLayout = findViewById(R.id.rl_bottom);

        CoilHelper.Companion.get().loadImageCircle(avatarView, cover);

        setOnClickListener(exitText, stayLayout);
        addOnDismissListener(new CloseOnDismissListener(this));

        queueButton.setOnClickListener(new QueueButtonClickListener(this));

        AnimUtils.rotateContinue(loadingView, 1000L);

        loadQueueStatus();

    }

    /**
     * Handle of the running poll interval; null when no poll is scheduled.
     */
    public Disposable timerDisposable;

    /**
     * Fetches queue status once; the constructor calls it and so does each interval tick. Each
     * successful reply replaces the interval, so the next fetch comes 30 s after the latest reply
     * rather than on a fixed schedule.
     */
    public final void loadQueueStatus(){
        EasyHttp.get(AppApplication.instance)
                .api(YdnApi.easyQueue)
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onFail(Exception e) {
                        // Any request failure closes the dialog.
                        dismiss();
                        Logger.d(e.getMessage());
                    }

                    @Override
                    public void onSucceed(Object result) {
                        try {

                            Logger.d(result.toString());

                            JSONObject json = JSON.parseObject(result.toString());
                            int code = json.getInteger("code");
                            String msg = json.getString("msg");

                            JSONObject data = json.getJSONObject("data");

                            QueueEntity queue = JSON.toJavaObject(data, QueueEntity.class);

                            // No queue entry means the wait is over, so polling stops before the
                            // success dialog opens with this builder as its listener.
                            if (queue == null){
                                cancelTimer();
                                LineUpSuccessDialog.Builder builder = new LineUpSuccessDialog.Builder(getContext());
                                builder.listener = LineUpDialog.this;
                                builder.show();
                            } else {
                                queue.getQueuedTime();
                                long before = queue.getRank();
                                // With rank 3, the label shows the waiting notice and, on a second
                                // line, that 3 people are ahead.
                                rankText.setText("等待中\n前方还有" + before + "人");
                                //开启定时器，轮询排队状态
                                cancelTimer();
                                // The first tick fires 30 s after subscribing. The previous
                                // interval is disposed just above, so only one poll is ever
                                // scheduled.
                                timerDisposable = Observable.interval(30000L, TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new QueueRefreshConsumer(LineUpDialog.this), new ErrorConsumer(LineUpDialog.this));
                            }

                        } catch (Exception e) {
                            // A parse failure, including a missing code field, shows a toast and
                            // leaves any existing timer running, because the cancel calls above
                            // are never reached.
                            ToastUtils.show("数据加载异常");
                            e.printStackTrace();
                        }
                    }
                }));

    }

    /**
     * Disposes the interval if there is one and clears the field, so a repeated call does nothing.
     */
    public void cancelTimer(){
        if (timerDisposable != null){
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == stayLayout){
            if (lineUpCallback != null)
                this.lineUpCallback.onShow(getDialog());
        } else if (v == exitText){
            ExitLineUpDialog.Builder builder = new ExitLineUpDialog.Builder(getContext());
            builder.listener = this;
            builder.show();

        }
    }

}

/*
 * Shows a centered dialog where the user enters hours and minutes of hang time, checked against
 * the remaining seconds passed in. Cancel just closes it. Confirm converts the input to seconds
 * and rejects an empty or too-large amount with a toast. When a host holder has been set, confirm
 * then dismisses the dialog, stores the seconds under a fixed key and moves the host activity's
 * task to the background. Dismissal also runs a listener built from the context.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.base.toast.ToastUtils;
import com.lormedex.ydn.R;
import com.lormedex.ydn.helper.MMKVUtils;
import app.ui.listener.EasyPlayHolder;

/*
 * 挂机时长对话框
 */
public final class HangTimeDialog extends BaseDialog.Builder<HangTimeDialog> {

    /**
     * Upper bound in seconds for the entered duration, also shown in the remaining-time label.
     */
    public long hangTimeSeconds;
    /**
     * Supplies the activity to background on confirm; while it is null, confirm does nothing after
     * validation passes.
     */
    public EasyPlayHolder hostHolder;

    public final TextView remainingText;
    public final TextView cancelText;
    public final TextView confirmText;
    public final AppCompatEditText hourInput;
    public final AppCompatEditText minuteInput;

    public HangTimeDialog(Context context, long hangTimeSeconds) {
        super(context);
        setContentView(R.layout.dialog_hang_time);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setBackgroundDimAmount(0.8f);

        this.hangTimeSeconds = hangTimeSeconds;

        remainingText = findViewById(R.id.tv_remaining);
        cancelText = findViewById(R.id.tv_cancel);
        confirmText = findViewById(R.id.tv_confirm);
        hourInput = findViewById(R.id.et_hour);
        minuteInput = findViewById(R.id.et_minute);

        remainingText.setText("剩余挂机时长" + this.hangTimeSeconds + "秒");

        addOnDismissListener(new ActivityBarHideListener(context));

        setOnClickListener(cancelText, confirmText);

    }

    @Override
    public void onClick(View v) {
        if (v == cancelText){
            dismiss();
        } else if (v == confirmText){

            Editable hourStr = hourInput.getText();
            Editable minuteStr = minuteInput.getText();

            if(TextUtils.isEmpty(hourStr) && TextUtils.isEmpty(minuteStr)) {
                ToastUtils.show("请输入挂机时长");
                return;
            }

            // Either field may be empty but not both; for example 2 hours and 30 minutes give 7200
            // + 1800 = 9000 seconds.
            long seconds = 0L;

            if (!TextUtils.isEmpty(hourStr)){
                seconds += Long.parseLong(hourStr.toString()) * 60L * 60L;
            }

            if (!TextUtils.isEmpty(minuteStr)){
                seconds += Long.parseLong(minuteStr.toString()) * 60L;
            }

            //用户输入的时间不能大于剩余时间

            if (seconds > hangTimeSeconds){
                ToastUtils.show("剩余挂机时长不足");
                return;
            }

            if (hostHolder != null){
                BaseDialog dialog = getDialog();
                Activity activity = hostHolder.activity;
                if (dialog != null) {
                    dialog.dismiss();
                }
                //保存挂机时长，应用退到后台
                MMKVUtils.get().putLong("surplusHangTime", seconds);
                // moveTaskToBack(true) sends the whole task to the background, whether or not this
                // activity is the task's root.
                activity.moveTaskToBack(true);
            }
        }
    }
}

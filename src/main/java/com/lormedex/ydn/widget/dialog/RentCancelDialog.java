/*
 * Asks the user to confirm cancelling the current rental in a dialog that back press and outside
 * taps can't close. Confirm dismisses the dialog, then posts the activity's rentId as JSON to the
 * delRent endpoint. RentDeleteHttpListener handles the reply. Cancel only dismisses. Both buttons
 * do nothing while listener is null.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.base.https.EasyHttp;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.RentComputerActivity;

import java.util.HashMap;

import app.ui.listener.RentDeleteHttpListener;
import app.ui.listener.RentComputerCallback;
import app.ui.dialog.ItemListener;

public final class RentCancelDialog {

/**
 *    desc   : 取消租用弹窗
 */
public static final class Builder
        extends BaseDialog.Builder<Builder> {

    /**
     * Must be a RentComputerCallback at runtime. The confirm branch casts it to reach the
     * RentComputerActivity and throws ClassCastException for any other ItemListener.
     */
    public ItemListener listener;
    public final TextView cancelView;
    public final TextView confirmView;

    public Builder(Context context) {
        super(context);
        setContentView(R.layout.return_computer_cancel_dialog);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        cancelView = findViewById(R.id.tv_ui_cancel);
        confirmView = findViewById(R.id.tv_ui_confirm);
        setOnClickListener(cancelView, confirmView);
    }

    @Override
    public void onClick(View view) {
        if (view == cancelView) {
            if (null != listener){
                BaseDialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }else if (view == confirmView) {
            if (null != listener){
                BaseDialog dialog = getDialog();
                RentComputerCallback callback = (RentComputerCallback) listener;
                // The dialog is dismissed before the request is sent. The request uses only the
                // activity, not the dialog.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // 请求删除当前租用
                RentComputerActivity activity = callback.activity;
                HashMap map = new HashMap<>();
                // rentId is read when the user taps confirm, not when the dialog is built, so it
                // reflects the activity's value at that moment.
                map.put("id", activity.rentId);
                EasyHttp.post(activity).api(YdnApi.delRent).json(map)
                        .request(new HttpCallback<>(new RentDeleteHttpListener(activity)));
            }
        }
    }
}
}

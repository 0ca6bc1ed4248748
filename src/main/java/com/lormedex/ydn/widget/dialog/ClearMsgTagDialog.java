/*
 * Confirm posts the read-all-tags request, and the dialog stays open until the reply reports
 * success. Cancel closes it without any request.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.https.EasyHttp;
import com.base.https.listener.OnHttpListener;
import com.base.toast.ToastUtils;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.helper.HttpCallback;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;

import app.util.text.TextHelper;

/**
 * Outer holder only; the dialog is built through its nested Builder.
 */
public final class ClearMsgTagDialog {

/**
 * Centered dialog for clearing message tags; the back key and taps outside also dismiss it.
 */
public static final class Builder extends BaseDialog.Builder<Builder> {

    public final TextView cancelText;

    public final TextView confirmText;

    public Builder(Context context) {
        super(context);
        setContentView(R.layout.clear_tag_dialog);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        cancelText = findViewById(R.id.tv_cancel);
        confirmText = findViewById(R.id.tv_confirm);

        // Both buttons go to onClick below, which tells them apart by identity.
        setOnClickListener(cancelText, confirmText);
    }

    @Override
    public void onClick(View v) {
        if (v == cancelText) {
            dismiss();
        } else if (v == confirmText) {
            // 全部标为已读，成功后关闭
            EasyHttp.post((LifecycleOwner) getActivity()).api(YdnApi.readAllTag).request(new HttpCallback<>(new OnHttpListener<Object>() {
                @Override
                public void onSucceed(Object result) {
                    // The reply is read as a JSON object. A code of 0 counts as success; any other
                    // code keeps the dialog open and shows the reply's msg text.
                    JSONObject json = TextHelper.parseJsonObject(result);
                    if (json.getIntValue("code") == 0) {
                        dismiss();
                    } else {
                        ToastUtils.show(json.getString("msg"));
                    }
                }

                @Override
                public void onFail(Exception e) {
                    // A failed request only shows the exception message, and the dialog stays open
                    // so the user can retry or cancel.
                    ToastUtils.show(e.getMessage());
                }
            }));
        }
    }
}
}

/*
 * Assigns the title bar, five input fields and two text views of the feedback layout to
 * FeedbackActivity's fields, and clears them in unbind. Each lookup throws if its id is missing or
 * the view is not of the expected class, so a layout change that drops one of these views fails
 * when binding rather than later. unbind clears target first, so calling it twice throws.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.titlbar.TitleBar;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity target;

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", AppCompatEditText.class);
        target.et_time = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'et_time'", AppCompatEditText.class);
        target.et_game_name = Utils.findRequiredViewAsType(source, R.id.et_game_name, "field 'et_game_name'", AppCompatEditText.class);
        target.et_des = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'et_des'", AppCompatEditText.class);
        target.et_connect = Utils.findRequiredViewAsType(source, R.id.et_connect, "field 'et_connect'", AppCompatEditText.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulling each field releases the activity's hold on these views once the binding is torn
        // down.
        target.titlebar = null;
        target.et_account = null;
        target.et_time = null;
        target.et_game_name = null;
        target.et_des = null;
        target.et_connect = null;
        target.tv_phone = null;
        target.tv_num = null;
    }
}

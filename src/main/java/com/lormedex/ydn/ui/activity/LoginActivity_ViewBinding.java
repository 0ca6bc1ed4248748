/*
 * Connects LoginActivity's view fields to the layout: the constructor looks up each required view
 * by id in source, casts it to the field's type and assigns it, and unbind clears the fields
 * again. Some field names differ from their ids, for example tv_login comes from tv_login_submit
 * and tv_privacy from tv_login_privacy.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.CssTextView;

import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when a view is missing, so a
        // layout that lacks any of these ids cannot be bound.
        target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_login_privacy, "field 'tv_privacy'", CssTextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tv_phone'", TextView.class);
        target.tv_login_other = Utils.findRequiredViewAsType(source, R.id.tv_login_other, "field 'tv_login_other'", TextView.class);
        target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login_submit, "field 'tv_login'", TextView.class);
        target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat_login, "field 'iv_wechat'", ImageView.class);
        target.iv_qq = Utils.findRequiredViewAsType(source, R.id.iv_qq_login, "field 'iv_qq'", ImageView.class);
        target.rl_select = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rl_select'", RelativeLayout.class);
        target.rb_select = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'rb_select'", RadioButton.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind finds target null and throws; target is cleared before the fields, so
        // any later call sees the binding as already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_privacy = null;
        target.tv_phone = null;
        target.tv_login_other = null;
        target.tv_login = null;
        target.iv_wechat = null;
        target.iv_qq = null;
        target.rl_select = null;
        target.rb_select = null;
    }
}
